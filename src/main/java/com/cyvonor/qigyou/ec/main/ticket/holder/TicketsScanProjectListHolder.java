/*
 * Holds one selectable project row from the scan screen: its name text, the check-mark image and
 * the content container, all resolved once in the constructor so binding code can set the name and
 * the check image per position.
 */
package com.cyvonor.qigyou.ec.main.ticket.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

/**
 * 扫描二维码的项目列表 - Holder
 */
public class TicketsScanProjectListHolder extends RecyclerView.ViewHolder {

    // 项目名称
    public AppCompatTextView tvProjectName = null;
    // 勾选模块
    public AppCompatImageView ivCheck = null;
    // 内容盒子
    public LinearLayoutCompat linContent = null;

    /**
     * An id that is not present in itemView leaves that field null.
     */
    public TicketsScanProjectListHolder(View itemView){
        super(itemView);
        this.tvProjectName = itemView.findViewById(R.id.tv_project_name);
        this.ivCheck = itemView.findViewById(R.id.iv_check);
        this.linContent = itemView.findViewById(R.id.lin_content);
    }


}
