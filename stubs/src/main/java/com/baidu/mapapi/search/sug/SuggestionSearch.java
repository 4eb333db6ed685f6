// Stand-in for the Baidu Map/Location SDK, written for this app (not the vendor's code).
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * There is no map server: every request is answered with error RESULT_NOT_FOUND and no
 * suggestions.
 */
public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.getKeyword() == null) return false;
        SuggestionResult result = new SuggestionResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        handler.post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
