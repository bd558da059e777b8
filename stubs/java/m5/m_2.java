// Stand-in for Firebase's messaging service base: a Service that nothing binds to.
package m5;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class m_2 extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
