/*
 * One athlete's row: the name and ten raw marks as text, plus the per-event points, total and
 * place that DecathlonServiceImpl fills in. Marks stay strings until scoring parses them with
 * Double.valueOf, so a non-numeric mark fails only then. The same object is shown on the page and
 * marshalled to XML inside DecathlonResultList.
 */
package com.zenvano.decathlon.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With field access, JAXB writes each field as a child element named after the field, so renaming
 * a field changes the exported XML.
 */
@XmlRootElement(name = "decathlonResult")
@XmlAccessorType(XmlAccessType.FIELD)
public class DecathlonResult implements Serializable {

    /**
     * Carried through unchanged; scoring never reads it.
     */
    private String firstLastName;
    /**
     * Parsed as a plain decimal and subtracted from the event's limit, so a lower value scores
     * more.
     */
    private String run100meters;
    /**
     * Multiplied by 100 before scoring, so 7.00 is compared with the limit as 700.
     */
    private String longJump;
    /**
     * Scored with the shot_put constants; unlike the jumps it is not scaled.
     */
    private String shortPut;
    /**
     * Scaled by 100 before scoring, like longJump and poleVault.
     */
    private String highJump;
    private String run400meters;
    private String run110metersHurdles;
    private String discusThrow;
    private String poleVault;
    private String javelinThrow;
    /**
     * Must hold three dot-separated parts, minutes.seconds.fraction, for example 4.30.50, which
     * scoring turns into 270.50 seconds.
     */
    private String run1500meters;
    /**
     * Each result field holds truncated whole points and stays null until
     * calculatePerformancesResults runs for this row.
     */
    private Integer resultRun100meters;
    private Integer resultLongJump;
    private Integer resultShortPut;
    private Integer resultHighJump;
    private Integer resultRun400meters;
    private Integer resultRun110metersHurdles;
    private Integer resultDiscusThrow;
    private Integer resultPoleVault;
    private Integer resultJavelinThrow;
    private Integer resultRun1500meters;
    /**
     * Sum of the ten event points; sorting compares it, so it must be set on every row before
     * ranking.
     */
    private Integer resultTotal;
    /**
     * Competition ranking: tied totals share a place and the next distinct total skips the tied
     * rows, for example 1, 1, 3.
     */
    private Integer place;

    public String getFirstLastName() {
        return firstLastName;
    }

    public void setFirstLastName(String firstLastName) {
        this.firstLastName = firstLastName;
    }

    public String getRun100meters() {
        return run100meters;
    }

    public void setRun100meters(String run100meters) {
        this.run100meters = run100meters;
    }

    public String getLongJump() {
        return longJump;
    }

    public void setLongJump(String longJump) {
        this.longJump = longJump;
    }

    public String getShortPut() {
        return shortPut;
    }

    public void setShortPut(String shortPut) {
        this.shortPut = shortPut;
    }

    public String getHighJump() {
        return highJump;
    }

    public void setHighJump(String highJump) {
        this.highJump = highJump;
    }

    public String getRun400meters() {
        return run400meters;
    }

    public void setRun400meters(String run400meters) {
        this.run400meters = run400meters;
    }

    public String getRun110metersHurdles() {
        return run110metersHurdles;
    }

    public void setRun110metersHurdles(String run110metersHurdles) {
        this.run110metersHurdles = run110metersHurdles;
    }

    public String getDiscusThrow() {
        return discusThrow;
    }

    public void setDiscusThrow(String discusThrow) {
        this.discusThrow = discusThrow;
    }

    public String getPoleVault() {
        return poleVault;
    }

    public void setPoleVault(String poleVault) {
        this.poleVault = poleVault;
    }

    public String getJavelinThrow() {
        return javelinThrow;
    }

    public void setJavelinThrow(String javelinThrow) {
        this.javelinThrow = javelinThrow;
    }

    public String getRun1500meters() {
        return run1500meters;
    }

    public void setRun1500meters(String run1500meters) {
        this.run1500meters = run1500meters;
    }

    public Integer getResultRun100meters() {
        return resultRun100meters;
    }

    public void setResultRun100meters(Integer resultRun100meters) {
        this.resultRun100meters = resultRun100meters;
    }

    public Integer getResultLongJump() {
        return resultLongJump;
    }

    public void setResultLongJump(Integer resultLongJump) {
        this.resultLongJump = resultLongJump;
    }

    public Integer getResultShortPut() {
        return resultShortPut;
    }

    public void setResultShortPut(Integer resultShortPut) {
        this.resultShortPut = resultShortPut;
    }

    public Integer getResultHighJump() {
        return resultHighJump;
    }

    public void setResultHighJump(Integer resultHighJump) {
        this.resultHighJump = resultHighJump;
    }

    public Integer getResultRun400meters() {
        return resultRun400meters;
    }

    public void setResultRun400meters(Integer resultRun400meters) {
        this.resultRun400meters = resultRun400meters;
    }

    public Integer getResultRun110metersHurdles() {
        return resultRun110metersHurdles;
    }

    public void setResultRun110metersHurdles(Integer resultRun110metersHurdles) {
        this.resultRun110metersHurdles = resultRun110metersHurdles;
    }

    public Integer getResultDiscusThrow() {
        return resultDiscusThrow;
    }

    public void setResultDiscusThrow(Integer resultDiscusThrow) {
        this.resultDiscusThrow = resultDiscusThrow;
    }

    public Integer getResultPoleVault() {
        return resultPoleVault;
    }

    public void setResultPoleVault(Integer resultPoleVault) {
        this.resultPoleVault = resultPoleVault;
    }

    public Integer getResultJavelinThrow() {
        return resultJavelinThrow;
    }

    public void setResultJavelinThrow(Integer resultJavelinThrow) {
        this.resultJavelinThrow = resultJavelinThrow;
    }

    public Integer getResultRun1500meters() {
        return resultRun1500meters;
    }

    public void setResultRun1500meters(Integer resultRun1500meters) {
        this.resultRun1500meters = resultRun1500meters;
    }

    /**
     * Read by the descending sort comparator, which unboxes it, so a null total throws
     * NullPointerException.
     */
    public Integer getResultTotal() {
        return resultTotal;
    }

    public void setResultTotal(Integer resultTotal) {
        this.resultTotal = resultTotal;
    }

    public Integer getPlace() {
        return place;
    }

    /**
     * Called once per row by sortAndCountPlaces after sorting; before that the place is null.
     */
    public void setPlace(Integer place) {
        this.place = place;
    }
}
