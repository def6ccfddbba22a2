/*
 * Tests Excercise02.main against a JSON movie list written into a temporary folder. The arguments
 * are the directory, the input name, the output name, the first year and the last year. One test
 * checks that only years from the first to the last year, both ends included, are kept. The other
 * checks that bad arguments print one message per call and create no output file.
 */
package com.telmevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Excercise02Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Title and year both come from the argument, so 1985 gives title "M1985".
     */
    private static String movie(int year) {
        return "{\"title\":\"M" + year + "\",\"year\":" + year + ",\"cast\":[\"A\"],\"genres\":[\"G\"]}";
    }

    @Test
    public void keepsMoviesWithinTheInclusiveRange() throws Exception {
        String dir = folder.getRoot() + "/";
        // 1979 and 1990 lie just outside the range, while 1980 and 1989 sit on its bounds.
        Files.writeString(Path.of(dir, "in.json"),
                "[" + movie(1979) + "," + movie(1980) + "," + movie(1985) + "," + movie(1989) + "," + movie(1990) + "]");
        Excercise02.main(new String[] {dir, "in.json", "out.json", "1980", "1989"});
        // Parsed JSON trees are compared, so key order and whitespace don't matter, but array
        // order does.
        assertEquals(JsonParser.parseString("[" + movie(1980) + "," + movie(1985) + "," + movie(1989) + "]"),
                JsonParser.parseString(Files.readString(Path.of(dir, "out.json"))));
    }

    @Test
    public void mistakesPrintTheirMessageAndWriteNothing() throws Exception {
        String dir = folder.getRoot() + "/";
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The original stream is restored in finally, so later tests print normally even if main
        // throws.
        System.setOut(new PrintStream(printed, true));
        try {
            // With only four arguments, the usage line is expected.
            Excercise02.main(new String[] {dir, "in.json", "out.json", "1980"});
            // A non-numeric final year is expected to print the years message.
            Excercise02.main(new String[] {dir, "in.json", "out.json", "1980", "x"});
        } finally {
            System.setOut(out);
        }
        assertEquals("the paramethers needed: 1. files path, 2. input file name, 3. output file name, 4. init year, 5. final year\n"
                + "years format incorrect\n", printed.toString());
        assertFalse(Files.exists(Path.of(dir, "out.json")));
    }
}
