/*
 * Scores, ranks and exports results. calculateResults fills each row's event points and total via
 * calculatePerformancesResults, which parses every mark and passes it to countPoints with the
 * matching DecathlonEvent constants; sortAndCountPlaces then orders rows by total and assigns
 * places. createXMLDecathlonResults marshals a list, wrapped in DecathlonResultList, into
 * downloadable content.
 */
package com.zenvano.decathlon.service.impl;

import com.zenvano.decathlon.model.DecathlonEvent;
import com.zenvano.decathlon.model.DecathlonEventName;
import com.zenvano.decathlon.model.DecathlonResult;
import com.zenvano.decathlon.model.DecathlonResultList;
import com.zenvano.decathlon.service.DecathlonService;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.primefaces.model.DefaultStreamedContent;
import org.springframework.stereotype.Service;

@Service
public class DecathlonServiceImpl implements DecathlonService {

    private static final String DECATHLON_RESULTS_XML = "decathlonResults.xml";

    @Override
    public List<DecathlonResult> calculateResults(List<DecathlonResult> decathlonResults) {
        // All rows are scored before sorting because the comparator reads each total; one bad mark
        // aborts the whole call.
        for (DecathlonResult decathlonResult : decathlonResults) {
            calculatePerformancesResults(decathlonResult);
        }
        return sortAndCountPlaces(decathlonResults);
    }

    @Override
    public DefaultStreamedContent createXMLDecathlonResults(List<DecathlonResult> decathlonResults)
            throws JAXBException, FileNotFoundException {

        JAXBContext contextObj = JAXBContext.newInstance(DecathlonResultList.class);
        Marshaller marshallerObj = contextObj.createMarshaller();
        // Each export is marshalled in memory, so concurrent exports can't overwrite one another.
        // Users download it under the name DECATHLON_RESULTS_XML.
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        marshallerObj.marshal(new DecathlonResultList(decathlonResults), xml);
        InputStream stream = new ByteArrayInputStream(xml.toByteArray());
        DefaultStreamedContent defaultStreamedContent = new DefaultStreamedContent(stream);
        defaultStreamedContent.setName(DECATHLON_RESULTS_XML);
        return defaultStreamedContent;
    }


    /**
     * Throws NumberFormatException for non-numeric text and NullPointerException for null, ending
     * scoring for the whole upload.
     */
    private Double toDouble(String mark) {
        return Double.valueOf(mark);
    }

    /**
     * Points are truncated to int. Example: long jump 7.00 is passed as 700, so
     * 0.14354·(700−220)^1.4 ≈ 814.2 gives 814.
     */
    private static Integer countPoints(String eventName, Double performance) {
        DecathlonEvent event = DecathlonEvent.valueOf(eventName);
        // Only the four track events end in m; they use A·(B−P)^C, so a lower time scores more,
        // and a time of B or slower yields 0 or NaN, both cast to 0.
        if (event.name().endsWith("m")) {
            return (int) (event.getA() * Math.pow(event.getB() - performance, event.getC()));
        }
        // Field events score A·(P−B)^C. A mark below B makes the base negative, so pow yields NaN
        // and the mark scores 0, as a slow time does; the cast truncates toward zero.
        return (int) (event.getA() * Math.pow(performance - event.getB(), event.getC()));
    }

    /**
     * Sorts a new list by total, highest first, and gives places in one pass; the rows are the
     * same objects as in the input. An empty list returns empty.
     */
    private List<DecathlonResult> sortAndCountPlaces(List<DecathlonResult> decathlonResults) {
        decathlonResults = decathlonResults.stream()
                .sorted((o1, o2) -> o2.getResultTotal().compareTo(o1.getResultTotal()))
                .collect(Collectors.toList());
        // equalResultsCount counts rows that repeated the current place, so the next distinct
        // total skips past them.
        Integer place = 1;
        int equalResultsCount = 0;
        for (int i = 0; decathlonResults.size() > i; i++) {
            if (i == 0) {
                decathlonResults.get(i).setPlace(place);
            } else if (decathlonResults.get(i).getResultTotal().equals(decathlonResults.get(i - 1).getResultTotal())) {
                decathlonResults.get(i).setPlace(place);
                equalResultsCount++;
            } else if (i == decathlonResults.size() - 1) {
                place = place + 1 + equalResultsCount;
                decathlonResults.get(i).setPlace(place);
            } else {
                // Totals 900, 800, 800, 700 get 1, 2 (count reset), 2 (count 1), then 2+1+1 = 4.
                place = place + 1 + equalResultsCount;
                equalResultsCount = 0;
                decathlonResults.get(i).setPlace(place);
            }
        }
        return decathlonResults;
    }

    /**
     * Scores all ten marks of one row and stores their sum.
     */
    private void calculatePerformancesResults(DecathlonResult decathlonResult) {
        decathlonResult.setResultRun100meters(countPoints(DecathlonEventName.race_100m, toDouble(decathlonResult.getRun100meters())));
        decathlonResult.setResultDiscusThrow(countPoints(DecathlonEventName.discus_throw, toDouble(decathlonResult.getDiscusThrow())));
        // The three jump marks are multiplied by 100 to match their limits' scale before scoring.
        decathlonResult.setResultHighJump(countPoints(DecathlonEventName.high_jump, toDouble(decathlonResult.getHighJump()) * 100));
        decathlonResult.setResultJavelinThrow(countPoints(DecathlonEventName.javelin_throw, toDouble(decathlonResult.getJavelinThrow())));
        decathlonResult.setResultRun110metersHurdles(countPoints(DecathlonEventName.hurdles_110m, toDouble(decathlonResult.getRun110metersHurdles())));
        decathlonResult.setResultLongJump(countPoints(DecathlonEventName.long_jump, toDouble(decathlonResult.getLongJump()) * 100));
        decathlonResult.setResultRun400meters(countPoints(DecathlonEventName.race_400m, toDouble(decathlonResult.getRun400meters())));
        decathlonResult.setResultPoleVault(countPoints(DecathlonEventName.pole_vault, toDouble(decathlonResult.getPoleVault()) * 100));
        decathlonResult.setResultShortPut(countPoints(DecathlonEventName.shot_put, toDouble(decathlonResult.getShortPut())));
        // The 1500 m mark is split on dots and each part trimmed; it needs at least three parts,
        // minutes.seconds.fraction.
        List<String> splitedTime = Lists.newArrayList(Splitter.on('.').trimResults().split(decathlonResult.getRun1500meters()));
        // 4.30.50 gives 4·60 + 30.50 = 270.50.
        Double sum = Double.sum(toDouble(splitedTime.get(0)) * 60, toDouble(splitedTime.get(1) + "." + splitedTime.get(2)));
        decathlonResult.setResultRun1500meters(countPoints(DecathlonEventName.race_1500m, sum));
        decathlonResult.setResultTotal(
                decathlonResult.getResultRun100meters()
                        + decathlonResult.getResultDiscusThrow()
                        + decathlonResult.getResultHighJump()
                        + decathlonResult.getResultJavelinThrow()
                        + decathlonResult.getResultRun110metersHurdles()
                        + decathlonResult.getResultLongJump()
                        + decathlonResult.getResultRun400meters()
                        + decathlonResult.getResultPoleVault()
                        + decathlonResult.getResultShortPut()
                        + decathlonResult.getResultRun1500meters());
    }

}
