// Stand-in for JPush CmdMessage: the result of a command sent to the push service.
package cn.jpush.android.api;

public class CmdMessage {
}
