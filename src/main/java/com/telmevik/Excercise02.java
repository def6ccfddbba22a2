/*
 * Reads a JSON array of movies from the directory and input name, keeps those whose year falls in
 * an inclusive range, and writes them as a JSON array to the output name. The two year bounds are
 * parsed into static fields first, and the filter lambda reads them later.
 */
package com.telmevik;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileWriter;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.json.simple.JSONArray;

/**
 * Reads a JSON list of movies, keeps those whose year lies within the
 * given inclusive range and writes them to the output JSON file.
 */
public class Excercise02 {

    /**
     * Lower bound of the inclusive year filter, set from the fourth argument.
     */
    static int year01 = 0;
    /**
     * Upper bound of the filter, set from the fifth argument; if it is below the lower bound,
     * nothing is kept.
     */
    static int year02 = 0;

    public static void main(String[] args) throws Exception {

        try {
            // Extra arguments beyond the fifth are ignored.
            if(args.length < 5){
                System.out.println("the paramethers needed: 1. files path, 2. input file name, 3. output file name, 4. init year, 5. final year");
                return;
            }
            String path = args[0];
            String input = args[1];
            String output = args[2];
            String inityear = args[3];
            String finalyear = args[4];

            if(
                path == null || input == null|| output == null||inityear == null|| finalyear == null
            ){
                System.out.println("the paramethers needed: 1. files path, 2. input file name, 3. output file name, 4. init year, 5. final year");
                 return;
            }
                try {
                    // Non-numeric text makes Integer.valueOf throw, which ends the run with a
                    // message; for example, "1990" and "1999" keep years 1990 through 1999.
                    Excercise02.year01 = Integer.valueOf(inityear);
                    Excercise02.year02 = Integer.valueOf(finalyear);
                }catch(Exception ex){
                    System.out.println("years format incorrect");
                    return;
                }



                // Directory and file name are joined by plain concatenation, so the path must end
                // with a separator, for example "data/" + "movies.json".
                Reader reader = Files.newBufferedReader(Paths.get(path+input));

                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // Movie objects.
                Type collectionType = new TypeToken<Collection<Movie>>() {
                }.getType();
                List<Movie> movies = new Gson().fromJson(reader, collectionType);

                // keep movies whose year is within the inclusive range
                List<Movie> moviesInRange = movies.stream()
                        .filter(el -> el.getYear() >= Excercise02.year01 && el.getYear() <= Excercise02.year02)
                        .collect(Collectors.toList());

                reader.close();
            JSONArray jsonArray = new JSONArray();
            jsonArray.addAll(moviesInRange);

            // try-with-resources closes the writer, and write errors are printed here instead of
            // reaching the outer catch.
            try (FileWriter file = new FileWriter(path+output)) {

                file.write(jsonArray.toJSONString());
                file.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            // Other failures, such as a missing input file, are printed, not rethrown.
            ex.printStackTrace();
        }
    }
}
