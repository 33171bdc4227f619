/*
 * Fills the three string extras FileDownLoadActivity reads: filename, url and encryptAid. Each one
 * is looked up independently, first under its camel-case key and, only when that key is absent,
 * under the form StrUtil.camel2Underline returns. Callers may therefore use either spelling for
 * each field, and a field missing under both keys becomes null.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FileDownLoadActivity$$Proxy implements IProxy<FileDownLoadActivity> {

  @Override
  public void inject(Context context, FileDownLoadActivity object) {
    if (object.getIntent().hasExtra("filename")) {
      object.filename = object.getIntent().getStringExtra("filename");
    } else {
      object.filename = object.getIntent().getStringExtra(StrUtil.camel2Underline("filename"));
    }
    if (object.getIntent().hasExtra("url")) {
      object.url = object.getIntent().getStringExtra("url");
    } else {
      object.url = object.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
    }
    if (object.getIntent().hasExtra("encryptAid")) {
      object.encryptAid = object.getIntent().getStringExtra("encryptAid");
    } else {
      object.encryptAid = object.getIntent().getStringExtra(StrUtil.camel2Underline("encryptAid"));
    }
  }

  @Override
  public void injectEvent(FileDownLoadActivity object) {
  }

  @Override
  public void unInjectEvent(FileDownLoadActivity object) {

  }

}
