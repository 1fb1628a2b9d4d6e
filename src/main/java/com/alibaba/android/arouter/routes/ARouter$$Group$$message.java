/*
 * Registers the ten routes of the "message" group into the map ARouter supplies: eight activities
 * and two fragments. Unlike the camel-case groups, these keys use only lower case and underscores,
 * so each key equals its path argument character for character. All entries share null parameter
 * types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garrovia.chat.message.view.CallRecordsActivity;
import com.garrovia.chat.message.view.MessageChatActivity;
import com.garrovia.chat.message.view.MessageCommentActivity;
import com.garrovia.chat.message.view.MessageContactFragment;
import com.garrovia.chat.message.view.MessageInPictureActivity;
import com.garrovia.chat.message.view.MessageTestActivity;
import com.garrovia.chat.message.view.MessageVideoActivity;
import com.garrovia.chat.message.view.MessageVoiceActivity;
import com.garrovia.chat.message.view.NegativeFeedbackActivity;
import com.garrovia.chat.message.view.PinyinFragment;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/call_records", RouteMeta.build(RouteType.ACTIVITY, CallRecordsActivity.class, "/message/call_records", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/comment", RouteMeta.build(RouteType.ACTIVITY, MessageCommentActivity.class, "/message/comment", "message", null, -1, Integer.MIN_VALUE));
    // This is a FRAGMENT route: navigating to "/message/message_contact" yields a new fragment
    // instance rather than starting a screen, so the caller must attach it.
    atlas.put("/message/message_contact", RouteMeta.build(RouteType.FRAGMENT, MessageContactFragment.class, "/message/message_contact", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/negative_feedback", RouteMeta.build(RouteType.ACTIVITY, NegativeFeedbackActivity.class, "/message/negative_feedback", "message", null, -1, Integer.MIN_VALUE));
    // This is the group's second fragment route. Its path, like the others, starts with
    // "/message/", so ARouter resolves it to this group.
    atlas.put("/message/pinyin_test", RouteMeta.build(RouteType.FRAGMENT, PinyinFragment.class, "/message/pinyin_test", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/test", RouteMeta.build(RouteType.ACTIVITY, MessageTestActivity.class, "/message/test", "message", null, -1, Integer.MIN_VALUE));
    // The keys "/message/test", "/message/test_chat" and "/message/test_in_picture" share a prefix
    // but are separate map keys, so each resolves to its own activity.
    atlas.put("/message/test_chat", RouteMeta.build(RouteType.ACTIVITY, MessageChatActivity.class, "/message/test_chat", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/test_in_picture", RouteMeta.build(RouteType.ACTIVITY, MessageInPictureActivity.class, "/message/test_in_picture", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/video", RouteMeta.build(RouteType.ACTIVITY, MessageVideoActivity.class, "/message/video", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/voice", RouteMeta.build(RouteType.ACTIVITY, MessageVoiceActivity.class, "/message/voice", "message", null, -1, Integer.MIN_VALUE));
  }
}
