/*
 * Scans QR codes with a ZXingScannerView placed inside the layout's frame and looks the decoded
 * text up on the server. The camera runs from onResume to onPause, with this fragment registered
 * as the result handler. Each result's text goes through callApi to QRScanResultApi. On success
 * the first returned church is saved to Pref and MapScreenActivity opens with the whole list; on
 * failure onResume runs again to restart the scanner.
 */
package com.telnorio.churchplus.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.zxing.Result;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.api.QRScanResultApi;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.ui.MapScreenActivity;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * This class is used to Scan the QR Code
 */
public class ScannerFragment extends Fragment implements ZXingScannerView.ResultHandler, ResponseListener {


    /**
     * Created in onCreateView, which must run before onResume and onPause use it.
     */
    private ZXingScannerView mScannerView;
    View rootView;
    QRScanResultApi qrScanResultApi;
    /**
     * Text of the last decoded code, which callApi sends.
     */
    String QRResult = "";

    public static ScannerFragment newInstance() {
        return new ScannerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scanner, container, false);
        // Programmatically initialize the scanner view
        mScannerView = new ZXingScannerView(getActivity());


        ViewGroup contentFrame = rootView.findViewById(R.id.frame);
        contentFrame.addView(mScannerView);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop camera on pause
        mScannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a camera feature only a toast is shown, no handler is registered and no results
        // arrive.
        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // Register ourselves as a handler for scan results.
            mScannerView.setResultHandler(this);

            // Start camera on resume
            mScannerView.startCamera();
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.camera_not_available), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Called by the scanner with a decoded code; logs its text and barcode format, then starts the
     * lookup.
     */
    @Override
    public void handleResult(Result rawResult) {

        QRResult = "";
        QRResult = rawResult.getText();
        Utils.print("handler", rawResult.getText());
        Utils.print("handler", rawResult.getBarcodeFormat().toString());

        callApi(1);
    }


    //call webservice
    private void callApi(int type) {
        //To check web is connected
        if (Utils.isOnline(getActivity())) {
            // Runs only when online; offline, the decoded text is dropped without a request.
            Utils.showProgress(getActivity());
            if (type == 1) {
                qrScanResultApi = new QRScanResultApi(getActivity(), this);
                qrScanResultApi.execute(QRResult);
            }
        }
    }

    @Override
    public void onResponse(String requestType, Const.API_RESULT result, Object obj) {
        Utils.dismissProgress();
//on success store the first church and open the map screen
        if (requestType == Const.QR_CODE_SCAN_RESULT && result == Const.API_RESULT.SUCCESS &&
                (int) obj == 1) {
            // The success path reads index 0, so it expects the result list to hold at least one
            // entry, and that entry's oid and ocname become the stored church.
            Pref.setStringValue(getActivity(), Const.PREF_OID, qrScanResultApi.qrCodeResultBeanArrayList.get(0).oid);
            Pref.setStringValue(getActivity(), Const.PREF_CHURCH_NAME, qrScanResultApi.qrCodeResultBeanArrayList.get(0).ocname);
            Intent base = new Intent(getActivity(), MapScreenActivity.class);
            base.putExtra("ChurchList", qrScanResultApi.qrCodeResultBeanArrayList);
            // pos is passed as the string "0", pointing at the same first entry that was stored.
            base.putExtra("pos","0");
            startActivity(base);
        } else if (requestType == Const.QR_CODE_SCAN_RESULT && result == Const.API_RESULT.FAIL &&
                (int) obj == 0) {
            // Re-runs the resume steps, which register the handler and start the camera again so
            // another code can be scanned.
            onResume();
        }
    }
}
