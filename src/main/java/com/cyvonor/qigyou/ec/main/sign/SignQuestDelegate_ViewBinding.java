/*
 * Assigns SignQuestDelegate's rlvQuest from the layout by id. unbind clears it again and throws
 * IllegalStateException if it was already cleared.
 */
package com.cyvonor.qigyou.ec.main.sign;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class SignQuestDelegate_ViewBinding implements Unbinder {

    private SignQuestDelegate target;

    @UiThread
    public SignQuestDelegate_ViewBinding(final SignQuestDelegate target, View source) {
        this.target = target;

        target.rlvQuest = Utils.findRequiredViewAsType(source, R.id.rlv_quest, "field 'rlvQuest'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignQuestDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvQuest = null;
    }
}
