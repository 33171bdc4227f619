/*
 * Binds ThreadPostActivity's view fields from a source view tree, attaches four click handlers and
 * resolves two colours. unbind reverses this. Each lookup goes through Butterknife's
 * Utils.findRequiredView or findRequiredViewAsType, which throw when the id is absent or the view
 * has the wrong type. The description string passed with each lookup names the field or method and
 * appears in that error. The four clickable views are kept in private fields so unbind can detach
 * their listeners. The target reference doubles as the "still bound" flag.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.view.RichContentEditBox;

public class ThreadPostActivity_ViewBinding<T extends ThreadPostActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind. A null value means the bindings were
   * already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener. The three fields below serve the same purpose for
   * their views.
   */
  private View faceView;

  private View addContentView;

  private View atView;

  private View naviBackView;

  @UiThread
  public ThreadPostActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.sortBox = Utils.findRequiredViewAsType(source, R.id.sort_box, "field 'sortBox'", LinearLayout.class);
    target.commentBar = Utils.findRequiredViewAsType(source, R.id.comment_bar, "field 'commentBar'", LayoutChangeLayout.class);
    target.facelayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'facelayout'", FaceLayout.class);
    // This id comes from the core library's R class rather than the app's, so the layout must use
    // that shared id.
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.blankV = Utils.findRequiredView(source, R.id.blank, "field 'blankV'");
    target.classifyV = Utils.findRequiredViewAsType(source, R.id.classify, "field 'classifyV'", LinearLayout.class);
    target.postLayoutV = Utils.findRequiredViewAsType(source, R.id.post_layout, "field 'postLayoutV'", LinearLayout.class);
    // faceV is both stored on the target and used as a click source, which is why its description
    // names the field and the method.
    target.faceV = Utils.findRequiredView(source, R.id.face, "field 'faceV' and method 'onFace'");
    faceView = target.faceV;
    // Butterknife's debouncing listener collapses rapid repeated taps, so onFace is not run twice
    // for a double tap.
    faceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFace(v);
      }
    });
    target.classifySortLineV = Utils.findRequiredView(source, R.id.classify_sort_line, "field 'classifySortLineV'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_item, "field 'scrollView'", ScrollView.class);
    target.titleBlankV = Utils.findRequiredView(source, R.id.title_blank, "field 'titleBlankV'");
    target.toolIconAddV = Utils.findRequiredView(source, R.id.tool_icon_add, "field 'toolIconAddV'");
    target.arrowV = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowV'", ImageView.class);
    target.showToastV = Utils.findRequiredViewAsType(source, R.id.show_toast, "field 'showToastV'", TextView.class);
    target.classifySortBoxV = Utils.findRequiredViewAsType(source, R.id.classify_sort_box, "field 'classifySortBoxV'", ViewGroup.class);
    target.richContentBox = Utils.findRequiredViewAsType(source, R.id.rich_content_box, "field 'richContentBox'", RichContentEditBox.class);
    // These three views are bound only for clicks. The local view variable is reused and nothing
    // is stored on the target.
    View view = Utils.findRequiredView(source, R.id.addContent, "method 'addRichContent'");
    addContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addRichContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.at, "method 'onAt'");
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAt();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_back, "method 'naviBackClick'");
    naviBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.naviBackClick();
      }
    });
    // Colours are resolved against the source view's context theme, so themed colour resources
    // follow the activity's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_dark = Utils.getColor(res, theme, R.color.grey_dark);
    target.white = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sortBox = null;
    target.commentBar = null;
    target.facelayout = null;
    target.titleV = null;
    target.blankV = null;
    target.classifyV = null;
    target.postLayoutV = null;
    target.faceV = null;
    target.classifySortLineV = null;
    target.scrollView = null;
    target.titleBlankV = null;
    target.toolIconAddV = null;
    target.arrowV = null;
    target.showToastV = null;
    target.classifySortBoxV = null;
    target.richContentBox = null;

    // The anonymous listeners capture target, so removing them drops the views' reference to the
    // activity.
    faceView.setOnClickListener(null);
    faceView = null;
    addContentView.setOnClickListener(null);
    addContentView = null;
    atView.setOnClickListener(null);
    atView = null;
    naviBackView.setOnClickListener(null);
    naviBackView = null;

    // Cleared only after all work is done, so the guard above catches any later call.
    this.target = null;
  }
}
