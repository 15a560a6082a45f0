// Stand-in for the picture picker's SelectImagesEvent: posted on the EventBus with the picked media
// (a List<LocalMedia> under PictureConfig.EXTRA_RESULT_SELECTION in the data bundle).
package com.luck.picture.lib.event;

import android.os.Bundle;

public class SelectImagesEvent {
    private final Bundle data;

    public SelectImagesEvent(Bundle data) {
        this.data = data;
    }

    public Bundle getData() {
        return data;
    }
}
