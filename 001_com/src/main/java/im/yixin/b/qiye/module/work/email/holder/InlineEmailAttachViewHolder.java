/*
 * Binds one tile of an email attachment grid: either the add-picture tile, whose click asks the
 * owning EmailAttachAdapter's callback to add an attachment, or a picture tile loaded from a local
 * file path with a delete button. Delete clicks go to an optional HolderEventListener set through
 * setListener, which receives the holder's position. Because views are recycled, each branch of
 * refresh resets the background, click state and delete visibility that the other branch may have
 * left.
 */
package im.yixin.b.qiye.module.work.email.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.b.qiye.module.work.email.EmailAttachAdapter;
import im.yixin.qiye.R;

public class InlineEmailAttachViewHolder extends BaseViewHolder {
    private ImageView imageView;
    private View delete;
    private HolderEventListener listener;
    /**
     * Decoded bitmaps are kept in memory only, never on disk, and scaled exactly to the target
     * view's size.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
        .cacheOnDisk(false)
        .imageScaleType(ImageScaleType.EXACTLY)
        .build();

    public void setListener(HolderEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getResId() {
        return R.layout.inline_email_attach_item;
    }

    @Override
    protected void inflate() {
        imageView = (ImageView) view.findViewById(R.id.attach_img);
        delete = view.findViewById(R.id.attach_delete);
    }

    @Override
    protected void refresh(Object item) {
        EmailAttachAdapter.AttachItem attachItem = (EmailAttachAdapter.AttachItem) item;
        if (attachItem.getTag() == EmailAttachAdapter.AttachItemTag.ADD) {
            delete.setVisibility(View.GONE);
            imageView.setImageBitmap(null);
            ImageLoadHelper.displayImage("file://" + attachItem.getUrl(), imageView);
            imageView.setBackgroundResource(R.drawable.email_add_pic);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAdapter().getCallback().onAddAttachment();
                }
            });
        } else {
            // Clears the add-picture background that a recycled ADD tile may have left behind.
            imageView.setBackgroundResource(0);
            // prefer the memory-cached bitmap, otherwise load from the local file
            Bitmap bitmap = ImageLoader.getInstance().getMemoryCache().get("file://" + attachItem.getUrl());
            if(bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                ImageLoader.getInstance().displayImage("file://" + attachItem.getUrl(), imageView, options);
            }
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // position is read when the click happens, not when the tile was bound, so
                        // it reflects the holder's current binding.
                        listener.onDelete(position);
                    }
                }
            });
            // A recycled ADD tile keeps its add listener attached, so clicks are switched off
            // here; the ADD branch's setOnClickListener makes the image clickable again.
            imageView.setClickable(false);
        }
    }

    public interface HolderEventListener {
        void onDelete(int pos);
    }

    @Override
    protected EmailAttachAdapter getAdapter() {
        return (EmailAttachAdapter) super.getAdapter();
    }
}
