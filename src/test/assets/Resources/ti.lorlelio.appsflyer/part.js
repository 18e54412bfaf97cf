exports.part = 'ti.lorlelio.appsflyer';
