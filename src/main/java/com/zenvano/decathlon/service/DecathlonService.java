/*
 * Contract for scoring and ranking a list of parsed rows, and for exporting a list as a
 * downloadable XML file.
 */
package com.zenvano.decathlon.service;

import com.zenvano.decathlon.model.DecathlonResult;

import java.io.FileNotFoundException;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.primefaces.model.DefaultStreamedContent;

public interface DecathlonService {

    List<DecathlonResult> calculateResults(List<DecathlonResult> decathlonResults);

    DefaultStreamedContent createXMLDecathlonResults(List<DecathlonResult> decathlonResults)
            throws JAXBException, FileNotFoundException;
}
