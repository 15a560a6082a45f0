/*
 * Backs the picture grid for a new post. The list starts with one type 1 item that shows the
 * add-picture icon. The addImageBitmap methods replace the contents with type 0 items, each
 * holding a bitmap and its file path. remove drops one entry and puts the add item back at the
 * tail. getPhotos returns the stored paths. bindView reads the ViewHolder that newView put in the
 * view's tag.
 */
package com.cyvonor.qigyou.ec.main.show.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvonor.qigyou.ec.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 发布讨论 上传图片 适配器
 */

public class UploadAdapter extends BindableAdapter <UploadAdapter.ImageItem> {
    /**
     * Holds the cells in display order; getCount and getItem read it directly, so every change
     * needs notifyDataSetChanged to reach the grid.
     */
    private ArrayList<ImageItem> bitmaps = new ArrayList<>(4) ;

    /** 默认的适配数据，作为初始化时使用。
     */
    private ImageItem defaultItem ;

    public UploadAdapter(Context context) {
        super(context);
        // Decoded once per adapter; the same defaultItem instance is re-added by remove.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_addpic_focused) ;
        // type 1: default "add picture" item
        defaultItem = new ImageItem(bitmap , 1);
        bitmaps.add(defaultItem) ;
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever an entry is removed or the list is
        // rebuilt.
        return position ;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View view =  inflater.inflate(R.layout.view_post_message_upload_image_item, container , false);
        view.setTag(new ViewHolder(view));
        return view ;
    }

    @Override
    public void bindView(ImageItem item, int position, View view) {
        // The cast only works on views made by newView, which stores the ViewHolder in the tag.
        UploadAdapter.ViewHolder holder = (UploadAdapter.ViewHolder) view.getTag();
        holder.bindTo(item);
    }

    public void addImageBitmap(Bitmap bitmap , String path){
        bitmaps.clear();
        int size = bitmaps.size() == 0 ? 0 : (bitmaps.size() -1) ;
        // type 0: picked bitmap
        bitmaps.add(size , new ImageItem(bitmap, path, 0));
        if(bitmaps.size() > 9){
            bitmaps.remove(9);
        }
        notifyDataSetChanged() ;
    }
    public void addImageBitmap(List<Bitmap> bitmap , List<String> path){
        bitmaps.clear();
        int size = bitmaps.size();
        // If the two lists differ in length nothing is added, the list stays empty after the
        // clear, and the grid is still refreshed.
        if(bitmap.size() == path.size()){
            for(int i = 0 ; i < path.size() ; i++){
                int m = size == 0 ? 0 : (size -1) ;
                // Each item goes in at index 0, so input order is reversed: paths a, b, c are
                // stored as c, b, a, and getPhotos reverses them back to a, b, c.
                bitmaps.add(m , new ImageItem(bitmap.get(i), path.get(i), 0));
                // Caps the list at nine entries by dropping index 9; with ten inputs, the first
                // one is at the tail by then and is the one removed.
                if(bitmaps.size() > 9){
                    bitmaps.remove(9);
                }
            }
        }
        notifyDataSetChanged() ;
    }
    public void remove(int position){
        ImageItem item = bitmaps.get(position);
        // Only picked images are recycled, because the add icon's bitmap is shared through
        // defaultItem. A recycled bitmap can no longer be drawn, so callers must not keep using
        // it.
        if(item.getType() == 0){
            item.getImage().recycle();
        }
        // The tail is read before removal to decide whether the add item comes back: [c, b, a]
        // with remove(0) becomes [b, a, add], while [b, a, add] with remove(0) becomes [a, add].
        ImageItem temp = bitmaps.get(bitmaps.size() -1);
        bitmaps.remove(position);
        if(temp != null && temp.getType() != 1){
            bitmaps.add(defaultItem);
        }
        notifyDataSetChanged();
    }

    public List<String> getPhotos(){
        List<String> photos = new ArrayList<String>() ;

        for(ImageItem item : bitmaps){
            // Only type 0 items carry paths, so the add item is skipped.
            if(item.getType() == 0){
                photos.add(item.getPath()) ;
            }
        }
        Collections.reverse(photos); //逆序输出list
        return photos ;
    }

    /**数据实体类，包装位图和类型。
     */
    public final class ImageItem {
        private Bitmap image ;
        private String path ;
        /**
         * 0 marks a picked image with a path; 1 marks the add-picture item, whose path stays null.
         */
        private int type ;
        public ImageItem(){}

        public ImageItem(Bitmap image ,  int type) {
            this.image = image;
            this.type = type;
        }

        public ImageItem(Bitmap image ,  String path , int type) {
            this.image = image;
            this.path = path;
            this.type = type;
        }

        public Bitmap getImage() {
            return image;
        }

        public void setImage(Bitmap image) {
            this.image = image;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Caches the cell's upload_image view so each rebind only sets its bitmap.
     */
    public final class ViewHolder {
        private ImageView mImageView ;

        public ViewHolder(View root) {
            mImageView = (ImageView) root.findViewById(R.id.upload_image) ;
        }

        public void bindTo(ImageItem item) {
            mImageView.setImageBitmap(item.getImage());
        }
    }


}
