// Stand-in for JPush CustomMessage: a custom (pass-through) message; message holds its text.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
