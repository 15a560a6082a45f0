// Stand-in for JPush JPushMessage: the result of a tag/alias/mobile-number operation.
package cn.jpush.android.api;

public class JPushMessage {
}
