package com.telmevik;

import com.google.gson.Gson;
import org.json.simple.JSONAware;

import java.util.List;

/**
 * One movie of the JSON list; writes itself back as a JSON object.
 */
public class Movie implements JSONAware {

    private static final Gson GSON = new Gson();

    private String title;
    private int year;
    private List<String> cast;
    private List<String> genres;

    public int getYear() {
        return year;
    }

    @Override
    public String toJSONString() {
        // Gson writes the four instance fields by reflection, skipping the static GSON field and
        // any null field.
        return GSON.toJson(this);
    }
}
