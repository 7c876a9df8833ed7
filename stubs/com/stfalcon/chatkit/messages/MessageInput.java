/*
 * Wires a text field, a send button and an attachment button to two listeners. It takes the views
 * from the app's view_message_input layout when that layout has all three, and otherwise builds
 * them itself. Unlike the library, the send button stays enabled while the field is empty, and no
 * style attributes are read, so nothing here hides the attachment button.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * Stand-in for ChatKit (com.stfalcon.chatkit, not served): the text field of a chat thread with
 * its send and attachment buttons. Like the library it inflates the layout named
 * view_message_input (ids messageInput, messageSendButton, attachmentButton) when the app has
 * one, as children of this horizontal LinearLayout (so the text field wants layout_width 0dp and
 * layout_weight 1); otherwise it builds the three views itself.
 */
public class MessageInput extends LinearLayout {

    private EditText messageInput;
    private ImageButton messageSendButton;
    private ImageButton attachmentButton;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;

    /** Called with the text when send is pressed; returning true clears the field. */
    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }

    public MessageInput(Context context) {
        super(context);
        init(context);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int layout = getResources().getIdentifier("view_message_input", "layout",
                context.getPackageName());
        if (layout != 0) {
            inflate(context, layout, this);
            messageInput = findByName("messageInput", EditText.class);
            messageSendButton = findByName("messageSendButton", ImageButton.class);
            attachmentButton = findByName("attachmentButton", ImageButton.class);
        }
        if (messageInput == null || messageSendButton == null || attachmentButton == null) {
            removeAllViews();
            attachmentButton = new ImageButton(context);
            attachmentButton.setImageResource(android.R.drawable.ic_input_add);
            addView(attachmentButton, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            messageInput = new EditText(context);
            messageInput.setHint("Enter a message");
            addView(messageInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            messageSendButton = new ImageButton(context);
            messageSendButton.setImageResource(android.R.drawable.ic_menu_send);
            addView(messageSendButton, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
        }
        messageSendButton.setOnClickListener(v -> {
            if (inputListener != null
                    && inputListener.onSubmit(messageInput.getText().toString())) {
                messageInput.setText("");
            }
        });
        attachmentButton.setOnClickListener(v -> {
            if (attachmentsListener != null) {
                attachmentsListener.onAddAttachments();
            }
        });
    }

    private <V extends View> V findByName(String name, Class<V> type) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    public ImageButton getButton() {
        return messageSendButton;
    }

    public EditText getInputEditText() {
        return messageInput;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
    }
}
