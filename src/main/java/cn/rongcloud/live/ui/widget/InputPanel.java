/*
 * Inflates a text box and a send button into this layout. A send tap reads the box, clears it and
 * then passes the text to the listener, if one has been set by then.
 */
package cn.rongcloud.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alreza.zzww.R;

/** A text box and a send button: send hands the typed text to the listener and clears the box. */
public class InputPanel extends LinearLayout {

	public interface InputPanelListener {
		void onSendClick(String text);
	}

	private final EditText editor;
	private InputPanelListener listener;

	public InputPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.widget_input_panel, this);
		editor = (EditText) findViewById(R.id.input_editor);
		findViewById(R.id.input_send).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = editor.getText().toString();
				// Empty text returns before the box is cleared or the listener is called. Text of
				// spaces is not empty, so it is still sent.
				if (text.isEmpty()) {
					return;
				}
				editor.setText("");
				if (listener != null) {
					listener.onSendClick(text);
				}
			}
		});
	}

	public void setPanelListener(InputPanelListener listener) {
		this.listener = listener;
	}
}
