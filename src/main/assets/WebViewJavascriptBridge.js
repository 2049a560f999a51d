/* The page side of the WVJB bridge that WVJSBridgeClient injects after each page load.
   Page to Java: messages {handlerName, data, callbackId} or answers {responseId, responseData},
   JSON texts joined by __WVJB_MESSAGE_SEPERATOR__, handed to wvJSBridgeObject.javaScriptMessageBridge.
   Java to page: dispatchMsgToJs(jsonText) with an answer {responseId, responseData} or a call
   {handlerName, data, callbackId}; a call to a handler the page lacks is reported through
   wvJSBridgeObject.onJsHandlerNotFound(callbackId, handlerName). */
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var SEPARATOR = '__WVJB_MESSAGE_SEPERATOR__';
    var messageHandlers = {};
    var responseCallbacks = {};
    var sendMessageQueue = [];
    var uniqueId = 1;
    var defaultHandler = null;

    function nativeBridge() {
        return window.wvJSBridgeObject;
    }

    function fetchQueue() {
        var bridge = nativeBridge();
        if (!bridge || sendMessageQueue.length === 0) {
            return;
        }
        var items = [];
        for (var i = 0; i < sendMessageQueue.length; i++) {
            items.push(JSON.stringify(sendMessageQueue[i]));
        }
        sendMessageQueue = [];
        bridge.javaScriptMessageBridge(items.join(SEPARATOR));
    }

    function doSend(message, responseCallback) {
        if (responseCallback) {
            var callbackId = 'js_cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        sendMessageQueue.push(message);
        fetchQueue();
    }

    function dispatchMsgToJs(messageJSON) {
        var message = typeof messageJSON === 'string' ? JSON.parse(messageJSON) : messageJSON;
        if (message.responseId) {
            var responseCallback = responseCallbacks[message.responseId];
            if (responseCallback) {
                delete responseCallbacks[message.responseId];
                responseCallback(message.responseData);
            }
            return;
        }
        var callback = function () {
        };
        if (message.callbackId) {
            var callbackResponseId = message.callbackId;
            callback = function (responseData) {
                doSend({responseId: callbackResponseId, responseData: responseData === undefined ? null : responseData});
            };
        }
        var handler = message.handlerName ? messageHandlers[message.handlerName] : defaultHandler;
        if (!handler) {
            var bridge = nativeBridge();
            if (message.callbackId && bridge) {
                bridge.onJsHandlerNotFound(message.callbackId, message.handlerName || '');
            }
            return;
        }
        try {
            handler(message.data, callback);
        } catch (e) {
            if (window.console) {
                console.log('WebViewJavascriptBridge: handler ' + message.handlerName + ' threw ' + e);
            }
        }
    }

    window.WebViewJavascriptBridge = {
        init: function (handler) {
            defaultHandler = handler || null;
        },
        send: function (data, responseCallback) {
            doSend({data: data}, responseCallback);
        },
        registerHandler: function (handlerName, handler) {
            messageHandlers[handlerName] = handler;
        },
        callHandler: function (handlerName, data, responseCallback) {
            doSend({handlerName: handlerName, data: data}, responseCallback);
        },
        _fetchQueue: fetchQueue,
        _handleMessageFromJava: dispatchMsgToJs
    };
    window.dispatchMsgToJs = dispatchMsgToJs;

    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady', false, false);
    readyEvent.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(readyEvent);
})();
