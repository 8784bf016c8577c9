/*
 * Wraps the vivo union SDK calls the game uses at start-up and exit, through a lazily created
 * singleton with static entry points. onInit first initialises the SDK with the application and
 * the game id, then requests real-name information and shows a toast for each known status. onExit
 * opens the SDK exit dialog and finishes the activity only when the player confirms. moreGame does
 * nothing.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.widget.Toast;

import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {
    private static Platform instance = null;
    public static Platform getInstance() {
        if(instance==null){
            instance=new Platform();
        }
        return instance ;
    }

    public static void onInit(Activity acti){
        getInstance().init_vivo(acti);
        getInstance().fillRealName(acti);
    }
    public static void onExit(Activity acti){
        getInstance().close_yindao(acti);
    }
    public static void moreGame(Activity acti){

    }

    private void init_vivo(Activity acti){
        // Depends on Mapplication.getInstance(), so it must run after the Application's onCreate
        // has set that instance.
        VivoUnionSDK.initSdk(Mapplication.getInstance(), Mapplication.GAME_ID, false);
    }

    public void fillRealName(Activity acti){
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {

            @Override
            public void onRealNameStatus(int status) {
                // Statuses 0 through 5 each show a short toast; any other value is ignored and
                // shows nothing.
                switch (status){
                    case 0:
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void close_yindao(Activity acti){
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                // Cancelling leaves the activity running; only confirming finishes it.
                acti.finish();
            }
        });
    }
}
