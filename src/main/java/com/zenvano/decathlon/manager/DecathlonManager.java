/*
 * Holds one user's uploaded file and the scored results built from it for the web pages. The page
 * sets the file through setFile, then upload parses it with MappingUtils and hands the rows to
 * DecathlonService, which scores and ranks them. The returned list is kept and later read by
 * getDecathlonResults for display and by getXmlFile for the XML download.
 */
package com.zenvano.decathlon.manager;

import com.zenvano.decathlon.model.DecathlonResult;
import com.zenvano.decathlon.service.DecathlonService;
import com.zenvano.decathlon.utils.MappingUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.xml.bind.JAXBException;

import org.primefaces.model.StreamedContent;
import org.primefaces.model.UploadedFile;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.web.context.WebApplicationContext;

/**
 * Spring-managed in session scope, so the parsed results stay on this bean between the upload
 * request and later requests from the same user, and each user has their own.
 */
@Component
@Scope(WebApplicationContext.SCOPE_SESSION)
@ManagedBean
@ViewScoped
public class DecathlonManager {

    private static final String SUCCESFUL = "Succesful";
    private static final String IS_UPLOADED = " is uploaded.";

    @Autowired
    DecathlonService decathlonService;

    /**
     * Null until an upload completes; each upload replaces it with the sorted, ranked list the
     * service returns.
     */
    private List<DecathlonResult> decathlonResults;

    private UploadedFile file;

    public synchronized void countPlaces() {
        notify();
    }

    public void upload() throws IOException {
        // With no file chosen, no message is shown and the previous results stay.
        if (file == null) {
            return;
        }
        showSuccessMessage();

        decathlonResults = MappingUtils.mapCsvToListOfObjects(file);

        // The service returns a new list sorted by total, so the parsed list must be replaced by
        // the returned one to get the ranked order.
        decathlonResults = decathlonService.calculateResults(decathlonResults);

    }

    public void setFile(UploadedFile file) {
        this.file = file;
    }

    public UploadedFile getFile() {
        return file;
    }

    public StreamedContent getXmlFile() throws JAXBException, FileNotFoundException {
        return decathlonService.createXMLDecathlonResults(decathlonResults);
    }

    public List<DecathlonResult> getDecathlonResults() {
        return decathlonResults;
    }

    private void showSuccessMessage() {
        FacesMessage message = new FacesMessage(SUCCESFUL, file.getFileName() + IS_UPLOADED);
        FacesContext.getCurrentInstance().addMessage(null, message);
    }
}
