/*
 * Converts an OkHttp response body into the requested Java type. The type is first resolved and
 * then dispatched by kind to one of three readers. Plain classes and raw text types are read
 * directly. Remoteble wrappers are additionally checked by their code field, so only code 1 comes
 * back as a result and every other code becomes an exception.
 */
package com.calrezo.hmapisdkv1.back;

import com.google.gson.stream.JsonReader;
import com.calrezo.hmapisdkv1.modle.Remoteble;
import com.calrezo.hmapisdkv1.modle.SimpleResponse;
import com.calrezo.hmapisdkv1.utils.Convert;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter<T> implements Converter<T> {

    private Class<T> clazz;
    private Type type;

    public JsonConverter() {

    }

    public JsonConverter(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonConverter(Type type) {
        this.type = type;
    }

    /**
     * 解析网络返回的 response 对象,生成onSuccess回调中需要的数据对象
     */
    @Override
    public T convertResponse(Response response) throws IOException, JSONException {

        // Type resolution works as in JsonCallback. With the no-argument constructor it works only
        // from a parameterized subclass, because JsonConverter itself extends Object and the cast
        // would fail.
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return convertClass(response, clazz);
            }
        }

        // Generic types such as Remoteble<Scene> go to convertParameterized, plain classes to
        // convertClass, and any other Type kind to convertType.
        if (type instanceof ParameterizedType) {
            return convertParameterized(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return convertClass(response, (Class<?>) type);
        } else {
            return convertType(response, type);
        }
    }

    @SuppressWarnings("unchecked")
    private T convertClass(Response response, Class<?> rawType) throws IOException, JSONException {
        // An absent type or body yields null rather than an exception.
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());

        // String, JSONObject and JSONArray read the whole body as text. Every other class is
        // streamed through Convert.fromJson and the response is closed afterwards.
        if (rawType == String.class) return (T) body.string();
        if (rawType == JSONObject.class) return (T) new JSONObject(body.string());
        if (rawType == JSONArray.class) return (T) new JSONArray(body.string());

        T data = Convert.fromJson(jsonReader, rawType);
        response.close();
        return data;

    }

    private T convertParameterized(Response response, ParameterizedType type) {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();
        // For Remoteble<List<Scene>> the raw type is Remoteble and the argument is List<Scene>.
        Type typeArgument = type.getActualTypeArguments()[0];
        // Generic types other than Remoteble are parsed as a whole, with no code check.
        if (rawType != Remoteble.class) {

            T lzyResponse=Convert.fromJson(jsonReader, type);
            response.close();
            return lzyResponse;
        } else {

            // Remoteble<Void> is parsed as SimpleResponse and converted with toLzyResponse, and
            // this path skips the code check.
            if (typeArgument == Void.class) {

                SimpleResponse  s = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) s.toLzyResponse();
            } else {
                Remoteble lzyResponse = Convert.fromJson(jsonReader, type);
                response.close();

               // Only code 1 is returned. Each known failure code maps to a fixed message, and the
               // exception leaves convertResponse, so the caller receives a failure instead of
               // data.
               if(lzyResponse.code==1){
                   return (T) lzyResponse;

               }
               else if(lzyResponse.code==-701){
                   throw new IllegalStateException("either email/password");

               }else if(lzyResponse.code==-702){
                   throw new IllegalStateException("The account is suspended,please contact us for assistant");

               }else if(lzyResponse.code==-703){
                   throw new IllegalStateException("The account is expired, please contact us for assistant. ");

               }else if(lzyResponse.code==-704){
                   throw new IllegalStateException("The function is not allowed to your account, please contact us for assistant.");

               }else if(lzyResponse.code==-705){
                   throw new IllegalStateException("MYSQL Issue, please contact us for assistant. ");

               }else if(lzyResponse.code==-706){
                   throw new IllegalStateException("User must submit PA KEY for log record ");

               }else if(lzyResponse.code==-707){
                   throw new IllegalStateException("Invalid or unauthorized PA KEY is used ");

               }else if(lzyResponse.code==-801){
                   throw new IllegalStateException("Please try it late. If really urgent, please contact us by email info@support.example");

               }else if(lzyResponse.code==-999){
                   throw new IllegalStateException("Invalid Function Call Function ID does not exist ");

               }else if(lzyResponse.code==-1){
                   throw new IllegalStateException("Email missing");

               }else if(lzyResponse.code==-2){
                   throw new IllegalStateException("Email already registered");

               }else if(lzyResponse.code==-3){
                   throw new IllegalStateException("Password missing or too short");

               }else if(lzyResponse.code==-4){
                   throw new IllegalStateException("Full Name missing");

               }else if(lzyResponse.code==-5){
                   throw new IllegalStateException("Company missing");

               }else if(lzyResponse.code==-6){
                   throw new IllegalStateException("Region (tinytext) missing");

               }else if(lzyResponse.code==-7){
                   throw new IllegalStateException("HWID missing");

               }else if(lzyResponse.code==-8){
                   throw new IllegalStateException("Project Code missing");

               }else if(lzyResponse.code==-9){
                   throw new IllegalStateException("Customer Code missing");

               }else if(lzyResponse.code==-10){
                   throw new IllegalStateException("Project Code / Customer Code is Incorrect or PA KEY is required for record");

               }else{
                   // Any code without its own message reports both the code and the server's msg.
                   // For example, code -42 with msg "x" produces a message containing -42 and x.
                   throw new IllegalStateException("错误代码："+ lzyResponse.code+"，错误信息："+lzyResponse.msg);

               }
            }
        }
    }

    /**
     * Covers Type kinds that are neither a Class nor a ParameterizedType, passing them straight to
     * Convert.fromJson.
     */
    private T convertType(Response response, Type type) {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T data = Convert.fromJson(jsonReader, type);
        response.close();
        return data;
    }
}
