/*
 * Parses a JSON string into an instance of the given class with Gson. It returns null when the
 * input is null, exactly "null" or exactly "{}", or when parsing throws.
 */
package pelnotor.com.bcecap.utils;

import com.google.gson.Gson;

public class GsonUtil {

    public static <T> T parseJson(String jsonStr,Class<T> m_class){
        T t = null;

        if(!isEmptyJsonStr(jsonStr)){
            Gson gson = new Gson();
            try{
                t = gson.fromJson(jsonStr, m_class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return t;
    }

    private static boolean isEmptyJsonStr(String jsonStr){
        boolean isEmpty = true;
        if(jsonStr != null){
            // Only exact matches count as empty: " {}" with a leading space reaches Gson.
            switch (jsonStr){
                case "null":
                case "{}":
                    break;
                default:
                    isEmpty = false;
                    break;
            }
        }
        return isEmpty;
    }
}
