/*
 * Wraps a Google Play games connection and turns its library callbacks into two caller-chosen
 * events on a caller-supplied module. _initialize must run first: it builds the per-instance BA,
 * resets the globals, stores the callback target and event names, and initialises the library
 * connection with the requested APIs. Most _gpc_ handlers log when the static DEBUG flag is set,
 * then call either the success event with a status byte or the failure event with a _typerror
 * record. Success and failure codes both use the values 0 to 2, so callers must tell them apart by
 * which event fired.
 */
package com.solrovik.numbermatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import flm.b4a.googleplay.GooglePlayConnection;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsconnection extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; it is filled from the class on the first
     * innerInitialize and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public GooglePlayConnection gamesConnection = null;
    /**
     * Failure codes stored in _typerror.Error; _class_globals sets them to 0 through 4 in
     * declaration order.
     */
    public byte _error_connection_failed = 0;
    public byte _error_connection_suspended = 0;
    public byte _error_no_network = 0;
    public byte _error_signin_failed = 0;
    public byte _error_signout = 0;
    /**
     * Success codes passed to the success event; _class_globals sets them to 0, 1 and 2.
     */
    public byte _success_signin = 0;
    public byte _success_signout = 0;
    public byte _success_connected = 0;
    /**
     * Target module and sub names used by CallSubNew2; _initialize replaces them with its
     * arguments.
     */
    public Object callbackModule = null;
    public String successEventName = "";
    public String failureEventName = "";
    public main mainModule = null;
    public starter starterModule = null;
    public options optionsModule = null;
    public stats statsModule = null;
    public highscores highscoresModule = null;
    /**
     * Creates the BA only once per instance and loads htSubs the first time any instance runs. It
     * then runs _class_globals, by reflection in shell mode or through raiseEvent2 otherwise,
     * which resets every global including callbackModule.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.numbermatch.clsconnection");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            getClass().getMethod("_class_globals", com.solrovik.numbermatch.clsconnection.class).invoke(this, new Object[] {null});
        } else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _class_globals() throws Exception{
gamesConnection = new flm.b4a.googleplay.GooglePlayConnection();
_error_connection_failed = (byte) (0);
_error_connection_suspended = (byte) (1);
_error_no_network = (byte) (2);
_error_signin_failed = (byte) (3);
_error_signout = (byte) (4);
_success_signin = (byte) (0);
_success_signout = (byte) (1);
_success_connected = (byte) (2);
callbackModule = new Object();
successEventName = "";
failureEventName = "";
return "";
}
public String  _connectifneeded() throws Exception{
// Connects only when _isready is false, so a connection that is already usable is left alone.
if (__c.Not(_isready())) { 
gamesConnection.Connect(__c.False);
 };
return "";
}
public String  _connectorreconnect() throws Exception{
// A ready connection is reconnected; otherwise a new Connect is started with True instead of the
// False used by _connectifneeded.
if (_isready()) { 
gamesConnection.Reconnect();
 }else {
gamesConnection.Connect(__c.True);
 };
return "";
}
public String  _disconnect() throws Exception{
// Passes the current sign-in state to Disconnect.
gamesConnection.Disconnect(gamesConnection.IsSignedIn());
return "";
}
public String  _gpc_onclientconnected() throws Exception{
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("57864321","GPC_onClientConnected",0);
 };
// Reports _success_connected (2) to the success event; the connection-state log below is written
// even when DEBUG is off.
__c.CallSubNew2(ba,callbackModule,successEventName,_success_connected);
__c.LogImpl("57864323","GPC IsConnected: "+__c.SmartStringFormatter("",gamesConnection.IsConnected()),0);
return "";
}
public String  _gpc_onconnectionfailed(int _errorcode,String _errormsg,boolean _resolvable) throws Exception{
_typerror _retval = null;
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("57929857","GPC_onConnectionFailed: ErrorMsg=\""+_errormsg+"\" Resolvable="+BA.ObjectToString(_resolvable),0);
 };
// Resolvable failures raise no failure event, and the error dialog is shown only while
// getConnectionState returns 1. Unresolvable failures report _error_connection_failed (0) with the
// library code and message.
if (_resolvable) { 
if (gamesConnection.getConnectionState()==1) { 
gamesConnection.ShowErrorDialog(_errorcode);
 };
 }else {
_retval = new _typerror();
_retval.Initialize();
_retval.Code = _errorcode;
_retval.Msg = _errormsg;
_retval.Error = _error_connection_failed;
__c.CallSubNew2(ba,callbackModule,failureEventName,(Object)(_retval));
 };
return "";
}
public String  _gpc_onconnectionsuspended(int _errorcode,String _cause) throws Exception{
_typerror _retval = null;
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("57995393","GPC_onConnectionSuspended: Cause=\""+_cause+"\"",0);
 };
// Every suspension is reported as _error_connection_suspended (1), with the cause as the message.
_retval = new _typerror();
_retval.Initialize();
_retval.Code = _errorcode;
_retval.Msg = _cause;
_retval.Error = _error_connection_suspended;
__c.CallSubNew2(ba,callbackModule,failureEventName,(Object)(_retval));
return "";
}
public String  _gpc_onconnectivitychange(int _networktype,boolean _isconnectedorconnecting) throws Exception{
// Only logs when DEBUG is set; no event reaches the callback module.
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("58257537","GPC_onConnectivityChange: NetworkType="+BA.NumberToString(_networktype)+" IsConnectedOrConnecting="+BA.ObjectToString(_isconnectedorconnecting),0);
 };
return "";
}
public String  _gpc_ongivingup(int _errorcode,String _errormsg,int _resolvecode,String _resolvemsg) throws Exception{
// Only logs; no event is raised to the callback module.
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("58060929","GPC_onGivingUp: ErrorMsg=\""+_errormsg+"\" ResolveMsg=\""+_resolvemsg+"\"",0);
 };
return "";
}
public String  _gpc_onsigninfailed(int _code,String _reason) throws Exception{
_typerror _retval = null;
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("58126465","GPC_onSignInFailed: Reason=\""+_reason+"\"",0);
 };
// Sign-in failures report _error_signin_failed (3) with the library code and reason.
_retval = new _typerror();
_retval.Initialize();
_retval.Code = _code;
_retval.Msg = _reason;
_retval.Error = _error_signin_failed;
__c.CallSubNew2(ba,callbackModule,failureEventName,(Object)(_retval));
return "";
}
public String  _gpc_onsigninsucceeded() throws Exception{
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("58192001","GPC_onSignInSucceeded",0);
 };
// Reports _success_signin (0) to the success event.
__c.CallSubNew2(ba,callbackModule,successEventName,_success_signin);
return "";
}
public String  _gpc_onsignoutcomplete(int _statuscode) throws Exception{
_typerror _retval = null;
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("58323073","GPC_onSignOutComplete: StatusCode="+BA.NumberToString(_statuscode),0);
 };
// a status code of 0 means the sign-out succeeded
if (_statuscode==0) { 
__c.CallSubNew2(ba,callbackModule,successEventName,_success_signout);
 }else {
// Any nonzero status becomes _error_signout (4) with a fixed message; for example, status 4 gives
// Code 4 and Msg "Error during sign-out".
_retval = new _typerror();
_retval.Initialize();
_retval.Code = _statuscode;
_retval.Msg = "Error during sign-out";
_retval.Error = _error_signout;
__c.CallSubNew2(ba,callbackModule,failureEventName,(Object)(_retval));
 };
return "";
}
public String  _initialize(BA _ba,boolean _requiregamesapi,boolean _requiresavedgamesapi,boolean _requirenearbyapi,Object _ownercl,String _thesuccesseventname,String _failureeventname,boolean _popupwindows,boolean _dodebugpopups) throws Exception{
// innerInitialize must come first for two reasons. It runs _class_globals, which would otherwise
// overwrite the callback target and event names set below. It also creates the ba that is passed
// to gamesConnection.Initialize.
innerInitialize(_ba);
flm.b4a.googleplay.GooglePlayConnection.Options _options = null;
callbackModule = _ownercl;
successEventName = _thesuccesseventname;
failureEventName = _failureeventname;
// DEBUG is static on GooglePlayConnection, so this setting applies to every connection, not only
// this instance.
GooglePlayConnection.DEBUG = _dodebugpopups;
_options = new flm.b4a.googleplay.GooglePlayConnection.Options();
_options.GamesAPI = _requiregamesapi;
_options.NearbyConnectionsAPI = _requirenearbyapi;
_options.SavedGamesAPI = _requiresavedgamesapi;
_options.ShowConnectionPopup = _popupwindows;
// The "GPC" event prefix is what routes the library callbacks to the _gpc_ handlers in this class.
gamesConnection.Initialize(ba,_options,"GPC");
return "";
}
public boolean  _isconnected() throws Exception{
return gamesConnection.IsConnected();
}
/**
 * Being connected counts as ready unless the connection requires authentication, in which case
 * sign-in is also needed. For example, connected but not signed in gives false when authentication
 * is required and true otherwise.
 */
public boolean  _isready() throws Exception{
boolean _ready = false;
_ready = gamesConnection.IsConnected();
// when authentication is required, being connected is not enough
if (_ready && gamesConnection.RequiresAuthentication()) { 
_ready = gamesConnection.IsSignedIn();
 };
return _ready;
}
public boolean  _issignedin() throws Exception{
return gamesConnection.IsSignedIn();
}
public String  _signout() throws Exception{
gamesConnection.SignOut();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender for this call and returns SubNotFound, so no sub is resolved here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * Error record passed to the failure event. Code and Msg come from the library or a fixed text,
 * and Error holds one of the _error_ codes.
 */
public static class _typerror {
public boolean IsInitialized;
public int Code;
public String Msg;
public byte Error;
/**
 * Resets every field and marks the record as initialized; each handler calls it before filling the
 * fields.
 */
public void Initialize() {
IsInitialized = true;
Code = 0;
Msg = "";
Error = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
