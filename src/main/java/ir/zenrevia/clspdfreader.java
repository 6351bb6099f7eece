/*
 * Opens a downloaded PDF in another app. _initialize keeps the caller's BA and the bare file name,
 * so it must run before _start. _start then builds a VIEW intent typed application/pdf whose data
 * is a FileProvider content URI for that file in the .stm folder.
 */
package ir.zenrevia;

import android.content.Intent;
import androidx.core.content.FileProvider;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * B4A class module clspdfreader: not in the first commit. actdownload2 gives it the bare name of a
 * downloaded PDF and starts it once the storage permission is granted; it opens the file in a PDF
 * viewer with a VIEW intent on a content URI of androidx.core's FileProvider (the manifest's provider
 * ir.zenrevia.provider, paths in res/xml/pdf_paths.xml), with a read grant: Android refuses file:// URIs.
 */
public class clspdfreader {
private BA ba;
// The downloaded files live in File.DirDefaultExternal/.stm/ (actdownload2 reads them there).
private String _filename = "";
public String  _initialize(BA _ba,String _filename) throws Exception{
ba = _ba;
this._filename = _filename;
return "";
}
public String  _start() throws Exception{
Intent _in = new Intent(Intent.ACTION_VIEW);
_in.setDataAndType(FileProvider.getUriForFile(BA.applicationContext,"ir.zenrevia.provider",new java.io.File(Common.File.getDirDefaultExternal()+"/.stm/",_filename)),"application/pdf");
// Without this grant the viewer that receives the intent cannot read the content URI.
_in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(ba,(Object)(_in));
return "";
}
}
