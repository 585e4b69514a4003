# Builds the app, links its resources with R.java's ids and runs the test.
set -e
mvn -q test-compile
m=~/.m2/repository
awk '/class [a-z]+ /{t=$5}/ = /{printf "com.pritavo.books12734:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/pritavo/books12734/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/res.apk --stable-ids target/ids --manifest src/main/AndroidManifest.xml -A src/main/assets -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar target/res.zip
cd target/test-classes
unzip -p $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | jar x
cd ../..
mvn test
