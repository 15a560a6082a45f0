// Stand-in for the Baidu map SDK SuggestionSearchOption: keyword, city and whether to stay in it.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    Boolean cityLimit;
    String city;
    String keyword;

    public SuggestionSearchOption citylimit(Boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
