// Stand-in for Stream Chat UI v6 (not served): the style transformers the chat views apply when created.
package io.getstream.chat.android.ui.helper

import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerViewStyle
import io.getstream.chat.android.ui.feature.messages.list.MessageListItemStyle

object TransformStyle {
    var messageComposerStyleTransformer: StyleTransformer<MessageComposerViewStyle> = StyleTransformer { it }
    var messageListItemStyleTransformer: StyleTransformer<MessageListItemStyle> = StyleTransformer { it }
}
