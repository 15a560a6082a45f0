/*
 * Screen for trimming a video: it plays the file, shows a horizontal strip with one thumbnail per
 * second, and uses a RangeBar over the strip to choose a clip window in seconds. onCreate reads
 * the path and the maximum length from the arguments. onBindView then runs initVideo, initView and
 * initData, in that order. Thumbnails are decoded by FfmpegTool into a per-session folder on a
 * shared thread pool, and the adapter is told to refresh each frame as it lands. Finishing clips
 * the chosen window on the same pool, posts a VideoCutEvent with the result and pops the screen.
 */
package com.cyvonor.qigyou.ec.main.video;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.esay.ffmtool.FfmpegTool;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.video.VideoCutData;
import com.cyvonor.qigyou.ec.main.video.adapter.VideoBarAdapter;
import com.cyvonor.qigyou.ec.util.ClickUtil;
import com.cyvonor.qigyou.ec.util.UIUtil;
import com.cyvonor.qigyou.event.VideoCutEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class VideoCutDelegate extends AtmosDelegate implements RangeBar.OnRangeBarChangeListener {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.rangeBar)
    RangeBar rangeBar;
    @BindView(R2.id.fram)
    FrameLayout fram;
    @BindView(R2.id.uVideoView)
    VideoView uVideoView;
    private String mVideoPath = "";
    private VideoBarAdapter adapter;
    /**
     * Number of seconds the range bar spans: setVideoTime, or the whole video length in seconds
     * when that is shorter.
     */
    private int IMAGE_NUM;//设置时长
    private int setVideoTime;//设置时长 秒

    private String parentPath;
    private String videoResutl;
    private String videoResutlDir;//视频缓存文件夹

    /**
     * Duration returned by UIUtil.getVideoDuration; the code treats it as milliseconds by dividing
     * by 1000.
     */
    private long videoTime;
    private int imagCount = 0;
    private LinearLayoutManager linearLayoutManager;
    private int firstItem = 0; //可见列表第一个子项的位置
    private int lastItem = 0; //可见列表的最后一个子项位置
    /**
     * Tick positions reported by the RangeBar; startTime and endTime below are in seconds of the
     * video.
     */
    private int leftThumbIndex = 0;
    private int rightThumbIndex;
    private int startTime;
    private int endTime;
    FfmpegTool ffmpegTool;

    /**
     * Three worker threads shared by the frame-decoding tasks and the clip task, so several
     * decodes and a clip can run at once.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(3);

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.tv_finish)
    void onFinish() {
        // Ignores rapid repeat taps so only one clip task is queued per burst of clicks.
        if (ClickUtil.isNotFastClick()) {
            uVideoView.stopPlayback();
            File file = new File(videoResutlDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            showLongToast("开始裁剪视频");

            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    // The output name uses the current time in seconds, for example
                    // clip1700000000.mp4 inside videoResutlDir.
                    String videoPath =
                            videoResutlDir + File.separator + "clip" + System.currentTimeMillis() / 1000 + ".mp4";
                    // The start offset is startTime and the length is endTime - startTime, both in
                    // seconds; startTime 3 and endTime 13 request a 10-second clip beginning at 3
                    // s.
                    ffmpegTool.clipVideo(mVideoPath, videoPath, startTime, endTime - startTime, 2, new FfmpegTool.VideoResult() {
                        @Override
                        public void clipResult(int what, String msg, String videoPath, boolean isFinish, int currentTime) {
                            Log.i("clipResult", "clipResult:" + videoPath);
                            if (!isFinish) {
                                showLongToast("裁剪视频失败");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("video_path", videoPath);
                            // Converts the clip length to milliseconds, so a 10-second window is
                            // stored as 10000.
                            bundle.putLong("video_time_long", (endTime - startTime) * 1000);
                            EventBus.getDefault().post(new VideoCutEvent(bundle));
                            getSupportDelegate().pop();
                            videoResutl = videoPath;
                        }
                    });
                }
            });
        }
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_cut_video;
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // initVideo must come first, because initView needs videoTime and parentPath, and initData
        // needs parentPath and IMAGE_NUM.
        initVideo();
        initView();
        initData();
    }


    private void initData() {

        File file = new File(parentPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Decodes twice as many frames as the bar spans, starting at second 0; with IMAGE_NUM 15,
        // frames 0 to 29 are prepared so a first scroll finds images ready.
        runImagDecodTask(0, IMAGE_NUM * 2);

    }

    /**
     * Packs the path and the maximum clip length in seconds into the arguments that onCreate reads
     * back.
     */
    public static VideoCutDelegate create(String path, int setVideoTime) {
        Bundle args = new Bundle();
        args.putString("video_path", path);
        args.putInt("video_most_time", setVideoTime);
        final VideoCutDelegate delegate = new VideoCutDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            // Without arguments, mVideoPath stays empty and setVideoTime stays 0.
            mVideoPath = args.getString("video_path");
            setVideoTime = args.getInt("video_most_time");
        }
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new VideoBarAdapter(getContext(), getDataList(videoTime));
        adapter.setParentPath(parentPath);
        // Passes a rotation parsed from the video's metadata so the adapter can orient the
        // thumbnails.
        adapter.setRotation(UIUtil.strToFloat(UIUtil.getVideoInf(mVideoPath)));
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(onScrollListener);
        rangeBar.setOnRangeBarChangeListener(this);
        uVideoView.setZOrderOnTop(true); //将视频播放界面放置在布局的顶部
        uVideoView.setVideoPath(mVideoPath);
        uVideoView.start();
    }

    private void initVideo() {
        if (!new File(mVideoPath).exists()) {
            showLongToast("视频文件不存在");
            getSupportDelegate().pop();
        }

        // Each session gets its own frame folder named by the current time in seconds, so
        // thumbnails from earlier sessions are not reused.
        String frameDirName = "temp" + System.currentTimeMillis() / 1000;
        parentPath = getContext().getExternalFilesDir("").getAbsolutePath() + File.separator
                + "test" + File.separator + frameDirName + File.separator;

        videoResutlDir = getContext().getExternalFilesDir("").getAbsolutePath() + File.separator
                + "test" + File.separator + "clicp";
        videoTime = UIUtil.getVideoDuration(mVideoPath);
        IMAGE_NUM = setVideoTime;
        // The cast applies to videoTime before the division. An 8500 ms video with setVideoTime 15
        // gives 8 ≤ 15, so IMAGE_NUM becomes 8; a 60000 ms video gives 60 and keeps 15.
        if (videoTime / 1000 <= setVideoTime) {
            IMAGE_NUM = (int) videoTime / 1000;
        }
        // The right thumb starts on the last tick, so the initial window covers seconds 0 to
        // IMAGE_NUM. The tick count of IMAGE_NUM + 1 gives one tick per second boundary.
        rightThumbIndex = IMAGE_NUM;
        startTime = 0;
        endTime = rightThumbIndex;
        rangeBar.setmTickCount(rightThumbIndex + 1);
        rangeBar.setTickCount(IMAGE_NUM + 1);
        Log.i("onCreate", "videoTime:" + videoTime);
        ffmpegTool = FfmpegTool.getInstance(getProxyActivity());

        // Once a frame file is written, only that one adapter position is refreshed, so its
        // thumbnail can be loaded from disk.
        ffmpegTool.setImageDecodeing(new FfmpegTool.ImageDecodeing() {
            @Override
            public void sucessOne(String imageName, int position) {
                adapter.notifyItemRangeChanged(position, 1);
            }
        });

    }

    /**
     * Builds one entry per whole second, named temp0.jpg, temp1.jpg and so on; an 8500 ms video
     * yields 8 entries. These names are looked up under parentPath. The imagCount field is the
     * loop counter and is left equal to the entry count.
     */
    public List<VideoCutData> getDataList(long videoTime) {
        List<VideoCutData> data = new ArrayList<>();
        int time = (int) (videoTime / 1000);
        for (imagCount = 0; imagCount < time; imagCount++) {
            data.add(new VideoCutData(imagCount, "temp" + imagCount + ".jpg"));
        }

        return data;
    }

    /**
     * Queues one decode of imaCount frames beginning at index startTime; the parameters shadow the
     * fields of the same names.
     */
    private void runImagDecodTask(int startTime, int imaCount) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                ffmpegTool.decodToImageWithCall(mVideoPath, parentPath, startTime, imaCount);
            }
        });
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        /**
         * 当滑动状态发生改变时 加载没显示出的图片
         *
         * @param newState     状态
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.i("onScrollStateChanged", "onScrollStateChanged :" + newState);
            // Thumbnails are only filled in once scrolling stops. The loop finds the first visible
            // item without a file and decodes from there to lastItem; with items 5 to 14 visible
            // and files for 5 to 8 present, it decodes 6 frames starting at 9.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                firstItem = linearLayoutManager.findFirstVisibleItemPosition(); //可见列表第一个子项的位置
                lastItem = linearLayoutManager.findLastVisibleItemPosition(); //可见列表的最后一个子项位置
                List<VideoCutData> data = adapter.getDataList();

                for (int i = firstItem; i <= lastItem; i++) {
                    if (!UIUtil.isFileExist(parentPath + data.get(i).getImageName())) {
                        Log.i("onScrollStateChanged", "not exist :" + i);
                        runImagDecodTask(i, lastItem - i + 1);

                        break;
                    }
                }
            }
            // Runs on every state change, not only when idle, so the window is recomputed from the
            // last stored firstItem.
            calStartEndTime();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * The window is offset by the first visible thumbnail, so scrolling the strip moves the clip
     * while keeping its width. Left 2, right 12 and firstItem 5 give start 7 and end 17; the
     * preview then seeks to 7000 ms.
     */
    private void calStartEndTime() {
        startTime = leftThumbIndex + firstItem;
        endTime = startTime + (rightThumbIndex - leftThumbIndex);
        if (!uVideoView.isPlaying()) {
            uVideoView.start();
        }
        uVideoView.seekTo(startTime * 1000);
    }


    //当上一个RangeBar 拖动发生变化后调用的 回调
    @Override
    public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
        Log.i("onIndexChange", "leftThumbIndex:" + leftThumbIndex + "___rightThumbIndex:" + rightThumbIndex);
        // Stores both indexes before recomputing, because calStartEndTime reads these fields
        // rather than the parameters.
        this.leftThumbIndex = leftThumbIndex;
        this.rightThumbIndex = rightThumbIndex;
        calStartEndTime();
    }

}
