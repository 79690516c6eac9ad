/*
 * Lets a user redeem an invitation code. Tapping the exchange area reads the typed code and, if it
 * is not empty, posts it together with the inherited uid to the exchange interface. The server's
 * msg is then shown as a toast. Empty input shows the inputrightcode message and sends nothing.
 * The header area closes the screen.
 */
package cn.lansano.duole;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alreza.zzww.R;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class InputInvitationCodeActivity extends BaseActivity {

  RelativeLayout inputinvitation_image_head;

  EditText inputinvitation_content_et;

  RelativeLayout rl_inputinvitation_exchange;

  String invite_code;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.layout_inputinvitation);
    this.getShareInfo();
    this.inputinvitation_content_et =
        (EditText) this.findViewById(R.id.inputinvitation_content_et);
    this.inputinvitation_image_head =
        (RelativeLayout) this.findViewById(R.id.inputinvitation_image_head);
    this.rl_inputinvitation_exchange =
        (RelativeLayout) this.findViewById(R.id.rl_inputinvitation_exchange);
    this.inputinvitation_image_head.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        InputInvitationCodeActivity.this.finish();
      }
    });
    // 获取邀请码
    SharedPreferences sharedpreferencesstatus = this.getSharedPreferences("duole", MODE_PRIVATE);
    // The stored invite_code from the "duole" preferences, or "0" when absent, only seeds this
    // field. Each tap overwrites it with the typed text before it is used.
    this.invite_code = sharedpreferencesstatus.getString("invite_code", "0");
    this.rl_inputinvitation_exchange.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String pagejsonurl =
            "https://api.clawgame.example/interface/exchange_invite_code";
        InputInvitationCodeActivity.this.invite_code =
            InputInvitationCodeActivity.this.inputinvitation_content_et.getText()
                .toString();
        // Only a non-empty entry is sent. The equalsIgnoreCase check against "" matches just the
        // empty string, so a code made only of spaces is still posted.
        if ((InputInvitationCodeActivity.this.invite_code != null)
            && !InputInvitationCodeActivity.this.invite_code.equalsIgnoreCase("")) {
          RequestParams loginparams = new RequestParams(pagejsonurl);
          // uid and invite_code are added with addParameter and sent by POST, unlike the
          // query-string requests in the grab screens.
          loginparams.addParameter("uid", InputInvitationCodeActivity.this.uid);
          loginparams.addParameter("invite_code",
              InputInvitationCodeActivity.this.invite_code);
          Log.i("uid", InputInvitationCodeActivity.this.invite_code + "invite_code");
          x.http().post(loginparams, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
              // A network failure shows networkerror; nothing else changes, and the typed code
              // stays in the field.
              Toast
                  .makeText(
                      InputInvitationCodeActivity.this.getApplicationContext(),
                      InputInvitationCodeActivity.this.getResources().getString(
                          R.string.networkerror), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
              Log.i("json", result + "");
              // The reply is read as JSON with a ret flag and a msg text. Both ret "1" and any
              // other value show msg as a long toast, so the user sees the server's wording either
              // way.
              JSONObject resultjson = JSON.parseObject(result);
              String ret = resultjson.getString("ret");
              String toastinfo = resultjson.getString("msg");
              if (ret.equalsIgnoreCase("1")) {
                Toast.makeText(InputInvitationCodeActivity.this.getApplicationContext(), toastinfo,
                    Toast.LENGTH_LONG).show();
              } else {
                Toast.makeText(InputInvitationCodeActivity.this.getApplicationContext(), toastinfo,
                    Toast.LENGTH_LONG).show();
              }
            }
          });
        } else {
          Toast.makeText(InputInvitationCodeActivity.this.getApplicationContext(), InputInvitationCodeActivity.this
              .getResources().getString(R.string.inputrightcode), Toast.LENGTH_LONG)
              .show();
        }// 邀请码不能为空
      }
    });
  }
}
