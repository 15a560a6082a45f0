// Stand-in for the kankan SDK base library (core.internal.base), which is not served. Written from
// the callers in com.talbenia.kankanzhuan (DailyNewsView).
package core.internal.base.util.common;

import com.talbenia.kankanzhuan.entity.entry.LadderRewards;
import com.talbenia.kankanzhuan.entity.entry.NewsTaskList;

import java.util.List;

/** The last task and ladder lists the server gave. */
public class TaskDataHolder {
    public static List<NewsTaskList> newsTasks;
    public static List<LadderRewards> ladderRewards;
}
