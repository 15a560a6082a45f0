/*
 * Collects fragments in order and joins them into a JSON array string.
 */
package com.cyvonor.qigyou.ec.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼接 json 数组：片段以逗号相连，外加方括号
 */
public class JsonUtil {
    private final List<String> mItems = new ArrayList<>();

    public void add(String item) {
        mItems.add(item);
    }

    public String getjson() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < mItems.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            // Fragments go in verbatim with no quoting or escaping, so {"a":1} and 2 give
            // [{"a":1},2]; no items give [].
            sb.append(mItems.get(i));
        }
        sb.append("]");
        return sb.toString();
    }
}
