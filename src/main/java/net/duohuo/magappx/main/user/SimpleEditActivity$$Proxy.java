/*
 * Fills SimpleEditActivity's string fields from its launching intent. For each field it reads the
 * extra stored under the field's own name, or, when no such key exists, the extra under the name
 * produced by StrUtil.camel2Underline. max, hint and contentKey then fall back to fixed defaults
 * when the value is null or empty. content, commonJsonStr, title and url stay null when neither
 * key is present.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SimpleEditActivity$$Proxy implements IProxy<SimpleEditActivity> {


	@Override
	public void inject(Context context, SimpleEditActivity _simple_edit) {
		if (_simple_edit.getIntent().hasExtra("max")) {
			_simple_edit.max = _simple_edit.getIntent().getStringExtra("max");
		} else {
			_simple_edit.max = _simple_edit.getIntent().getStringExtra(StrUtil.camel2Underline("max"));
		}
		// An extra that is present but empty is treated like a missing one: for example an empty
		// max becomes "2140".
		if (_simple_edit.max == null || _simple_edit.max.length() == 0) {
			_simple_edit.max = "2140";
		}
		if (_simple_edit.getIntent().hasExtra("hint")) {
			_simple_edit.hint = _simple_edit.getIntent().getStringExtra("hint");
		} else {
			_simple_edit.hint = _simple_edit.getIntent().getStringExtra(StrUtil.camel2Underline("hint"));
		}
		if (_simple_edit.hint == null || _simple_edit.hint.length() == 0) {
			_simple_edit.hint = "请输入内容";
		}
		if (_simple_edit.getIntent().hasExtra("content")) {
			_simple_edit.content = _simple_edit.getIntent().getStringExtra("content");
		} else {
			_simple_edit.content = _simple_edit.getIntent().getStringExtra(StrUtil.camel2Underline("content"));
		}
		if (_simple_edit.getIntent().hasExtra("commonJsonStr")) {
			_simple_edit.commonJsonStr = _simple_edit.getIntent().getStringExtra("commonJsonStr");
		} else {
			_simple_edit.commonJsonStr = _simple_edit.getIntent().getStringExtra(StrUtil.camel2Underline("commonJsonStr"));
		}
		if (_simple_edit.getIntent().hasExtra("title")) {
			_simple_edit.title = _simple_edit.getIntent().getStringExtra("title");
		} else {
			_simple_edit.title = _simple_edit.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
		}
		if (_simple_edit.getIntent().hasExtra("contentKey")) {
			_simple_edit.contentKey = _simple_edit.getIntent().getStringExtra("contentKey");
		} else {
			_simple_edit.contentKey = _simple_edit.getIntent().getStringExtra(StrUtil.camel2Underline("contentKey"));
		}
		// contentKey defaults to "name", which the activity uses as the request parameter name for
		// the edited text.
		if (_simple_edit.contentKey == null || _simple_edit.contentKey.length() == 0) {
			_simple_edit.contentKey = "name";
		}
		if (_simple_edit.getIntent().hasExtra("url")) {
			_simple_edit.url = _simple_edit.getIntent().getStringExtra("url");
		} else {
			_simple_edit.url = _simple_edit.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
		}
	}

	@Override
	public void injectEvent(SimpleEditActivity target) {

	}

	@Override
	public void unInjectEvent(SimpleEditActivity target) {

	}

}
