// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.mapapi.search.sug;

/** A suggestion request: a keyword, optionally limited to a city. */
public class SuggestionSearchOption {
    private String city;
    private String keyword;
    private boolean cityLimit;

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption citylimit(boolean limit) {
        this.cityLimit = limit;
        return this;
    }

    public String getCity() {
        return city;
    }

    public String getKeyword() {
        return keyword;
    }
}
