/*
 * A LinearLayout, hidden at first, holding a seven-column grid of emoji. Tapping a face inserts it
 * at the cursor of the EditText given to bindContentView, and tapping the last cell sends a delete
 * key. Taps do nothing until an EditText is bound. show also hides the soft keyboard when
 * setShowPost(true) has been called.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

/**
 * The face (emoji) panel under an input box: a grid of faces, the last cell deletes. A tapped
 * face is inserted at the cursor of the bound EditText. Hidden until show().
 */
public class FaceLayout extends LinearLayout {
    static final String DELETE = "⌫";
    /**
     * The adapter shows this array directly, so its order is the grid's order. DELETE must stay
     * last to fill the final cell.
     */
    static final String[] faces = {"😀", "😁", "😂", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍",
            "😘", "😗", "🙂", "🤗", "🤔", "😐", "😑", "😶", "🙄", "😏", "😣", "😥", "😮", "😯", "😪",
            "😫", "😴", "😌", "😛", "😜", "😝", "😒", "😓", "😔", "😕", "🙃", "😲", "😷", "😭", "😱",
            "👍", "👎", "👏", "🙏", "💪", "❤", "🌹", "🎉", DELETE};
    private EditText contentView;
    private boolean showPost;

    public FaceLayout(Context context) {
        this(context, null);
    }

    public FaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, faces));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes faces directly because the adapter was built from the same
                // array.
                onFace(faces[position]);
            }
        });
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The panel starts GONE, and only show makes it visible.
        setVisibility(GONE);
    }

    void onFace(String face) {
        if (contentView == null) return;
        if (DELETE.equals(face)) {
            // A down and up KEYCODE_DEL pair acts like the keyboard's backspace on the bound
            // EditText.
            contentView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            contentView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else {
            // getSelectionStart returns -1 when there is no selection, so it is clamped to 0 and
            // the face goes at the start.
            int start = Math.max(contentView.getSelectionStart(), 0);
            // insert places the face before any selected text and does not replace it.
            contentView.getText().insert(start, face);
        }
    }

    public void bindContentView(EditText contentView) {
        this.contentView = contentView;
    }

    /**
     * In post screens the panel takes the keyboard's place: showing it hides the keyboard.
     */
    public void setShowPost(boolean showPost) {
        this.showPost = showPost;
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        if (showPost && contentView != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from the bound EditText; when none is bound, no hide is
            // attempted.
            imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
