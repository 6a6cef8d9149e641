/*
 * Wrapper that gives JAXB a single root element around the result list when exporting.
 */
package com.zenvano.decathlon.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "decathlonResultList")
@XmlAccessorType(XmlAccessType.FIELD)
public class DecathlonResultList{

    /**
     * Each entry becomes its own decathlonResult element directly under the root, with no extra
     * wrapper element.
     */
    @XmlElement(name = "decathlonResult")
    private List<DecathlonResult> decathlonResults;

    /**
     * JAXB requires a no-argument constructor for the class to be bound.
     */
    public DecathlonResultList() {    }

    public DecathlonResultList(List<DecathlonResult> decathlonResults) {
        this.decathlonResults = decathlonResults;
    }

    public List<DecathlonResult> getDecathlonResults() {
        return decathlonResults;
    }

    public void setDecathlonResults(List<DecathlonResult> decathlonResults) {
        this.decathlonResults = decathlonResults;
    }
}
