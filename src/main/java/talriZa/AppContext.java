/*
 * Application subclass that stores itself in a static field on start, then runs app setup and the
 * launch-counting ads setup.
 */
package talriZa;

import android.app.Application;
import android.util.Log;

public class AppContext extends Application {
	//定义该类的一个实例
	static AppContext instance;
	@Override
	public void onCreate() 
	{
		Log.d("AppOpenManager","===========开始加载==============");
		super.onCreate();
		instance=this;
		AppInitializer.init(this);
		AdsInitializer.initAds(this);
	}

}
