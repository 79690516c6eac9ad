/*
 * Wraps the chat InputPanel in a fragment whose host may set the send listener before or after the
 * view exists. The field keeps the listener until onCreateView hands it to the panel.
 */
package cn.rongcloud.live.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alreza.zzww.R;

import cn.rongcloud.live.ui.widget.InputPanel;

/** The live room's bottom bar: the chat input panel. */
public class BottomPanelFragment extends Fragment {
	private InputPanel inputPanel;
	private InputPanel.InputPanelListener inputPanelListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_bottombar, container, false);
		inputPanel = (InputPanel) view.findViewById(R.id.input_panel);
		inputPanel.setPanelListener(inputPanelListener);
		return view;
	}

	public void setInputPanelListener(InputPanel.InputPanelListener listener) {
		inputPanelListener = listener;
		// Before onCreateView the panel is still null, so only the field is set here.
		if (inputPanel != null) {
			inputPanel.setPanelListener(listener);
		}
	}
}
