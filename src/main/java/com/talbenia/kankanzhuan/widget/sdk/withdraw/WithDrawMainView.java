/*
 * refresh posts the common request fields to the withdraw info endpoint, and both callbacks move
 * to the main thread through mainHandler before touching views. A successful answer is parsed
 * twice with fastjson, first for its code and then for its data object. The layout is then rebuilt
 * with one TextView per data field.
 */
package com.talbenia.kankanzhuan.widget.sdk.withdraw;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talbenia.kankanzhuan.net.HttpClient;
import com.talbenia.kankanzhuan.net.HttpResponse;
import com.talbenia.kankanzhuan.net.interfaces.NetCallback;

import java.util.Map;

/**
 * The withdraw page's body: refresh asks the server for the user's withdraw information and
 * shows each of its fields as a line; a failed answer shows its message.
 */
public class WithDrawMainView extends LinearLayout {
    public static final String API_WITHDRAW_INFO = "withdraw/info";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WithDrawMainView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WithDrawMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void refresh() {
        HttpClient.getInstance().sendHttp(API_WITHDRAW_INFO, HttpClient.getInstance().getJsonDefault(), new NetCallback() {
            @Override
            public void failed(int code, String msg) {
                // On failure the line is "Code：" followed by the code and the message with no
                // separator. For example, -1 is followed by the exception text.
                mainHandler.post(() -> showLines("Code：" + code + msg));
            }

            @Override
            public void success(String message) {
                mainHandler.post(() -> {
                    try {
                        HttpResponse response = JSON.parseObject(message, HttpResponse.class);
                        // A JSON null body parses to null and shows an empty line. Any code other
                        // than 1 shows the server's msg instead of data.
                        if (response == null || response.code != 1) {
                            showLines(response == null ? "" : response.msg);
                            return;
                        }
                        // The text is parsed again as a generic object to reach data, since
                        // HttpResponse keeps only code and msg. Old lines are cleared first, so a
                        // missing data object leaves the view empty.
                        JSONObject data = JSON.parseObject(message).getJSONObject("data");
                        removeAllViews();
                        if (data != null) {
                            for (Map.Entry<String, Object> entry : data.entrySet()) {
                                addLine(entry.getKey() + "：" + entry.getValue());
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON, or a data field that is not an object, ends here and is
                        // shown as the exception text.
                        showLines(e.toString());
                    }
                });
            }
        });
    }

    public void showLines(String text) {
        removeAllViews();
        addLine(text);
    }

    public void addLine(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        addView(textView);
    }
}
