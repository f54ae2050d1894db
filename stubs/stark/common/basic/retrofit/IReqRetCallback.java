// Stand-in for the maker's request-result callback (stark.common.basic.retrofit); raw, as the app uses it.
package stark.common.basic.retrofit;

public interface IReqRetCallback {
    void onResult(boolean success, String msg, Object data);
}
