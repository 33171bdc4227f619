/*
 * Fills ColumnCommentDetailActivity.headComment from the launching intent. It reads the
 * "headComment" extra when present and otherwise the key made by StrUtil.camel2Underline; the
 * event hooks do nothing.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ColumnCommentDetailActivity$$Proxy implements IProxy<ColumnCommentDetailActivity> {
  @Override
  public void inject(Context context, ColumnCommentDetailActivity target) {
    if (target.getIntent().hasExtra("headComment")) {
      target.headComment = target.getIntent().getStringExtra("headComment");
    } else {
      // If neither key is present, getStringExtra returns null and headComment stays null.
      target.headComment = target.getIntent().getStringExtra(StrUtil.camel2Underline("headComment"));
    }
  }

  @Override
  public void injectEvent(ColumnCommentDetailActivity target) {
  }

  @Override
  public void unInjectEvent(ColumnCommentDetailActivity target) {
  }
}
