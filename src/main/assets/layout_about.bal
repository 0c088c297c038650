[
{"name":"webview1","type":"WebView","parent":"","left":0,"top":0,"width":320,"height":480}
]
