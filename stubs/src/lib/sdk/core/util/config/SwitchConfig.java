// Stand-in for the kankan SDK core library (lib.sdk.core), which is not served. Written from the
// callers in com.talbenia.kankanzhuan (BannerKanView, WithdrawActivity).
package lib.sdk.core.util.config;

import java.util.HashMap;
import java.util.Map;

/** Feature switches by name, as the SDK received them; a switch it has not received reads 0 (off). */
public class SwitchConfig {
    public static final Map<String, Integer> switches = new HashMap<>();

    public static int getSwitch(String name) {
        Integer value = switches.get(name);
        return value == null ? 0 : value;
    }
}
