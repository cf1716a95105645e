/*
 * A React Native bridge module. When JavaScript calls its exposed method, it builds a one-entry
 * map and emits it to JavaScript as a device event under a fixed event name.
 */
package com.net.shine;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class OpenNativeModule extends ReactContextBaseJavaModule {

  public OpenNativeModule(ReactApplicationContext context) {
    super(context);
  }
    public OpenNativeModule(){ }

    @ReactMethod
    public void anExposedMethod(){
        ReactApplicationContext reactContext = getReactApplicationContext();
    WritableMap params = Arguments.createMap();
        params.putString("type", "myEventType");
        // JavaScript listeners subscribed to "myAwesomeEvent" receive the map {type:
        // "myEventType"}.
        sendEvent(reactContext, "myAwesomeEvent", params);
    }
private void sendEvent(ReactContext reié, String eventName, WritableMap params){
         reié
           .getJSModule(com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter.class)
           .emit(eventName, params);
    }


  @Override
  public String getName() {
    // JavaScript finds this module in NativeModules under this exact name.
    return "OpenNativeModule";
  }
}
