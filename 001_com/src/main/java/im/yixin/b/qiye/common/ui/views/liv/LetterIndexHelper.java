package im.yixin.b.qiye.common.ui.views.liv;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Ties a letter strip to a list: the touched letter shows large (over its dot) and the list
 * jumps to that letter's first row (the list data's indexes, letter to row).
 */
public class LetterIndexHelper implements LetterIndexView.OnTouchingLetterChangedListener {
    private final ListView listView;
    private final LetterIndexView letterIndexView;
    private final TextView hitLetter;
    private final ImageView hitDot;
    private Map<String, Integer> indexes;

    public LetterIndexHelper(ListView listView, LetterIndexView letterIndexView, TextView hitLetter, ImageView hitDot,
                             Map<String, Integer> indexes) {
        this.listView = listView;
        this.letterIndexView = letterIndexView;
        this.hitLetter = hitLetter;
        this.hitDot = hitDot;
        this.indexes = indexes == null ? new HashMap<String, Integer>() : indexes;
    }

    /** The list's rows changed: the letters' first rows. */
    public void updateIndex(Map<String, Integer> indexes) {
        this.indexes = indexes == null ? new HashMap<String, Integer>() : indexes;
    }

    public void show() {
        letterIndexView.setOnTouchingLetterChangedListener(this);
        letterIndexView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHit(String letter) {
        hitLetter.setText(letter);
        hitLetter.setVisibility(View.VISIBLE);
        if (hitDot != null) {
            hitDot.setVisibility(View.VISIBLE);
        }
        Integer position = indexes.get(letter);
        if (position != null) {
            listView.setSelection(position + listView.getHeaderViewsCount());
        }
    }

    @Override
    public void onCancel() {
        hitLetter.setVisibility(View.GONE);
        if (hitDot != null) {
            hitDot.setVisibility(View.GONE);
        }
    }
}
