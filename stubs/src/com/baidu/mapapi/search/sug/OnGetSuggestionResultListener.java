// Stand-in for the Baidu map SDK OnGetSuggestionResultListener: told the answer of a suggestion search.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
