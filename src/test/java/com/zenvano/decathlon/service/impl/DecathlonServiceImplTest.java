/*
 * Exercises DecathlonServiceImpl end to end. Semicolon-separated athlete lines become bytes, which
 * MappingUtils.mapCsvToListOfObjects parses through an uploaded-file wrapper. calculateResults
 * then scores and ranks them, and two tests export the result with createXMLDecathlonResults and
 * read it back as a DOM. Most cases reuse one line template in which only the name, 100m time and
 * pole vault height change, so totals differ only by those two events' points.
 */
package com.zenvano.decathlon.service.impl;

import com.zenvano.decathlon.model.DecathlonResult;
import com.zenvano.decathlon.utils.MappingUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.DefaultUploadedFile;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static org.junit.Assert.assertEquals;

/**
 * Expected points are A·(B−P)^C for timed events and A·(P−B)^C for field events, truncated, with the
 * DecathlonEvent constants; jumps in centimetres and the 1500m as minutes·60 + seconds.
 */
public class DecathlonServiceImplTest {

    /**
     * JUnit 4 builds a new test-class instance for each test method, so each test gets its own
     * service, while eachDownloadKeepsItsOwnResults makes both of its calls on one shared service.
     */
    private final DecathlonServiceImpl service = new DecathlonServiceImpl();

    @Test
    public void uploadScoresAndRanksAthletes() throws IOException {
        List<DecathlonResult> results = service.calculateResults(upload(
                "Ann Tamm;12.61;5.00;9.22;1.50;60.39;16.43;21.60;2.60;35.81;5.25.72",
                "Bob Kask;11.10;6.50;13.00;1.90;50.00;15.00;40.00;4.50;55.00;4.36.96",
                "Carl Mets;13.04;4.53;8.46;1.45;64.72;18.74;24.20;2.20;35.10;5.50.07"));

        // The input order is Ann, Bob, Carl, so this checks that calculateResults sorts by total
        // descending rather than keeping upload order.
        assertEquals(Arrays.asList("Bob Kask", "Ann Tamm", "Carl Mets"),
                results.stream().map(DecathlonResult::getFirstLastName).collect(Collectors.toList()));
        assertEquals(Arrays.asList(838, 697, 667, 714, 815, 849, 665, 760, 663, 700), points(results.get(0)));
        assertEquals(Arrays.asList(536, 382, 439, 389, 400, 685, 302, 264, 382, 421), points(results.get(1)));
        assertEquals(Arrays.asList(461, 295, 394, 352, 267, 455, 352, 179, 372, 306), points(results.get(2)));
        // Each total is the sum of its row above; for example, Ann's ten values add up to 4200.
        assertEquals(Arrays.asList(7368, 4200, 3433),
                results.stream().map(DecathlonResult::getResultTotal).collect(Collectors.toList()));
        assertEquals(Arrays.asList(1, 2, 3), places(results));
    }

    @Test
    public void downloadWritesRankedResultsAsXml() throws Exception {
        List<DecathlonResult> results = service.calculateResults(upload(
                line("Ann Tamm", "12.61", "2.60"), line("Bob Kask", "11.10", "2.60")));

        DefaultStreamedContent content = service.createXMLDecathlonResults(results);

        assertEquals("decathlonResults.xml", content.getName());
        Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(content.getStream());
        assertEquals("decathlonResultList", xml.getDocumentElement().getTagName());
        NodeList athletes = xml.getElementsByTagName("decathlonResult");
        assertEquals(2, athletes.getLength());
        Element first = (Element) athletes.item(0);
        assertEquals("Bob Kask", text(first, "firstLastName"));
        assertEquals("838", text(first, "resultRun100meters"));
        // This uses the same template as Ann's 4200, but the 100m scores 838 instead of 536: 4200
        // − 536 + 838 = 4502.
        assertEquals("4502", text(first, "resultTotal"));
        assertEquals("1", text(first, "place"));
        assertEquals("2", text((Element) athletes.item(1), "place"));
    }

    @Test
    public void eachDownloadKeepsItsOwnResults() throws Exception {
        DefaultStreamedContent first = service.createXMLDecathlonResults(
                service.calculateResults(upload(line("Ann Tamm", "12.61", "2.60"))));
        service.createXMLDecathlonResults(service.calculateResults(upload(line("Bob Kask", "11.10", "2.60"))));

        // The first content is parsed only after the second export, so the test passes only if the
        // earlier stream still holds its own athlete.
        Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(first.getStream());
        assertEquals("Ann Tamm", text(xml.getDocumentElement(), "firstLastName"));
    }

    @Test
    public void tiedTotalsSharePlaceAndTheNextPlaceSkips() throws IOException {
        // A faster 100m scores more, so the totals order A (11.0) > B = C (12.0) > D (13.0); B and
        // C share place 2, and D gets place 4, not 3.
        List<DecathlonResult> tieInMiddle = service.calculateResults(upload(line("D", "13.0", "2.60"),
                line("B", "12.0", "2.60"), line("A", "11.0", "2.60"), line("C", "12.0", "2.60")));
        assertEquals(Arrays.asList(1, 2, 2, 4), places(tieInMiddle));
        assertEquals("D", tieInMiddle.get(3).getFirstLastName());

        List<DecathlonResult> tieAtEnd = service.calculateResults(upload(line("B", "12.0", "2.60"),
                line("A", "11.0", "2.60"), line("C", "12.0", "2.60")));
        // With the tie last, no place follows it, and the relative order of B and C is not
        // checked.
        assertEquals(Arrays.asList(1, 2, 2), places(tieAtEnd));
    }

    @Test
    public void marksBeyondTheReferenceScoreZero() throws IOException {
        DecathlonResult result = service.calculateResults(upload(line("Ann Tamm", "19.00", "0"))).get(0);

        // A 100m slower than B = 18 s and a pole vault below B = 100 cm score nothing.
        assertEquals(Integer.valueOf(0), result.getResultRun100meters());
        assertEquals(Integer.valueOf(0), result.getResultPoleVault());
        // A long jump of 500 cm, above B = 220 cm, keeps its points.
        assertEquals(Integer.valueOf(382), result.getResultLongJump());
        // Starting from the template's 4200, both zero events drop out: 4200 − 536 − 264 = 3400.
        assertEquals(Integer.valueOf(3400), result.getResultTotal());
    }

    /**
     * Reads the lines as the page's upload does, from the uploaded file's input stream.
     */
    private static List<DecathlonResult> upload(String... lines) throws IOException {
        byte[] csv = String.join("\n", lines).getBytes();
        return MappingUtils.mapCsvToListOfObjects(new DefaultUploadedFile() {
            // Each call returns a new stream positioned at the first byte, so repeated reads see
            // the whole CSV.
            @Override
            public InputStream getInputstream() {
                return new ByteArrayInputStream(csv);
            }
        });
    }

    private static String line(String name, String run100meters, String poleVault) {
        // Apart from the name, 100m and pole vault, these fields equal Ann Tamm's line in the
        // first test, whose other events score 382, 439, 389, 400, 685, 302, 382 and 421.
        return name + ";" + run100meters + ";5.00;9.22;1.50;60.39;16.43;21.60;" + poleVault + ";35.81;5.25.72";
    }

    /**
     * The order follows the CSV columns, so it lines up with the expected lists in
     * uploadScoresAndRanksAthletes.
     */
    private static List<Integer> points(DecathlonResult r) {
        return Arrays.asList(r.getResultRun100meters(), r.getResultLongJump(), r.getResultShortPut(),
                r.getResultHighJump(), r.getResultRun400meters(), r.getResultRun110metersHurdles(),
                r.getResultDiscusThrow(), r.getResultPoleVault(), r.getResultJavelinThrow(),
                r.getResultRun1500meters());
    }

    private static List<Integer> places(List<DecathlonResult> results) {
        return results.stream().map(DecathlonResult::getPlace).collect(Collectors.toList());
    }

    private static String text(Element parent, String tag) {
        // Takes the first matching descendant; item(0) returns null when the tag is absent, so the
        // call then throws NullPointerException.
        return parent.getElementsByTagName(tag).item(0).getTextContent();
    }
}
