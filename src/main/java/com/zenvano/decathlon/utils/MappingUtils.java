/*
 * Turns an uploaded semicolon-separated CSV file into a list of DecathlonResult beans, one per
 * row, using opencsv. Each column is bound to a bean property only by its position, following the
 * COLUMNS order.
 */
package com.zenvano.decathlon.utils;

import com.zenvano.decathlon.model.DecathlonResult;
import com.opencsv.CSVReader;
import com.opencsv.bean.ColumnPositionMappingStrategy;
import com.opencsv.bean.CsvToBean;
import com.opencsv.bean.MappingStrategy;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.primefaces.model.UploadedFile;

public final class MappingUtils {

    // Bean properties in the order of the CSV columns
    private static final String[] COLUMNS = {"firstLastName", "run100meters", "longJump", "shortPut", "highJump",
            "run400meters", "run110metersHurdles", "discusThrow", "poleVault", "javelinThrow", "run1500meters"};

    public static List<DecathlonResult> mapCsvToListOfObjects(UploadedFile file) throws IOException {
        CsvToBean<DecathlonResult> csv = new CsvToBean<>();
        // Bytes are decoded with the platform default charset, and the reader is closed even if
        // parsing throws. No line is skipped, so a header row is parsed as data.
        try (CSVReader csvReader = new CSVReader(new InputStreamReader(file.getInputstream()), ';')) {
            return csv.parse(createMappingStrategy(), csvReader);
        }
    }

    private static MappingStrategy<DecathlonResult> createMappingStrategy() {
        ColumnPositionMappingStrategy<DecathlonResult> strategy = new ColumnPositionMappingStrategy<>();
        strategy.setType(DecathlonResult.class);
        // Array index picks the column, so column 0 fills firstLastName and column 10 fills
        // run1500meters.
        strategy.setColumnMapping(COLUMNS);
        return strategy;
    }

}
