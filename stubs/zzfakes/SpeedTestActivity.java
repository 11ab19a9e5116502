// TEMPORARY build scaffolding: stands in for a screen still excluded from the build, so that
// MainActivity compiles. Delete this file when the real screen is brought into the build.
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.testmain; public class SpeedTestActivity extends android.app.Activity {}
