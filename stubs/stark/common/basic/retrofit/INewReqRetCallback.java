// Stand-in for the maker's request-result callback with an int code (stark.common.basic.retrofit); raw, as the app uses it.
package stark.common.basic.retrofit;

public interface INewReqRetCallback {
    void onResult(int code, String msg, Object data);
}
